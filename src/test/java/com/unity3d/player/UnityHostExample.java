/*
 * Replays a script of calls against a launched CustomActivity and prints what happens. run reads
 * steps separated by semicolons from the calls system property. Each step is click positive or
 * negative, a CustomActivity method, or Class.method for a static method in com.unity3d.player,
 * with the following words as arguments. After each step, settle runs pending work and prints
 * started activities, new toasts and dialogs, and finishing activities.
 */
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    /**
     * Every launched activity, in launch order; index 0 is CustomActivity, the receiver for plain
     * method names.
     */
    private final List<Activity> activities = new ArrayList<>();
    /**
     * Number of toasts already printed, so settle prints only a newer one.
     */
    private int toasts;
    private AlertDialog dialog;

    @Test
    public void run() throws Exception {
        // Prints log lines recorded before streaming starts, such as those from application
        // startup.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
        ShadowLog.stream = System.out;
        launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), CustomActivity.class));
        // Example: -Dcalls="loginVivoAccount; payAfterLogin 1; click positive". An unset property
        // gives one empty step, which is skipped below.
        for (String step : System.getProperty("calls", "").split(";")) {
            String[] words = step.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + step.trim());
            if (words[0].equals("click")) {
                // Any word other than positive picks the negative button.
                ShadowAlertDialog.getLatestAlertDialog().getButton(words[1].equals("positive")
                        ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
            } else {
                try {
                    call(words);
                } catch (ClassNotFoundException e) {
                    System.out.println("no such class: " + e.getMessage());
                }
            }
            settle();
        }
    }

    private void call(String[] words) throws Exception {
        int dot = words[0].lastIndexOf('.');
        // A name without a dot is called on the first activity. Class.method is invoked with a
        // null receiver, so the method must be static.
        Class<?> type = dot < 0 ? CustomActivity.class : Class.forName("com.unity3d.player." + words[0].substring(0, dot));
        List<String> args = Arrays.asList(words).subList(1, words.length);
        for (Method method : type.getMethods()) {
            // Only String, int and array parameters consume words; value fills the others without
            // reading one. The first method in getMethods order with the right name and word count
            // wins.
            if (method.getName().equals(words[0].substring(dot + 1)) && Arrays.stream(method.getParameterTypes())
                    .filter(t -> t == String.class || t == int.class || t.isArray()).count() == args.size()) {
                Iterator<String> next = args.iterator();
                Class<?>[] types = method.getParameterTypes();
                Object[] values = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    values[i] = value(types[i], next);
                }
                method.invoke(dot < 0 ? activities.get(0) : null, values);
                return;
            }
        }
        System.out.println("no such method: " + String.join(" ", words));
    }

    private Object value(Class<?> type, Iterator<String> words) {
        // Checked first, so any parameter the activity fits, including an interface it implements,
        // gets the activity rather than a proxy.
        if (type.isInstance(activities.get(0))) {
            return activities.get(0);
        }
        if (type.isInterface()) {
            return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
                System.out.println("callback " + type.getSimpleName() + "." + method.getName()
                        + (args == null ? "()" : Arrays.toString(args)));
                return null;
            });
        }
        String word = words.next();
        if (type == int.class) {
            return Integer.parseInt(word);
        }
        if (type == int[].class) {
            // Comma lists: onRequestPermissionsResult 0 android.permission.READ_PHONE_STATE -1
            // gives 0, a one-element String[] and int[] {-1}.
            return Arrays.stream(word.split(",")).mapToInt(Integer::parseInt).toArray();
        }
        return type == String[].class ? word.split(",") : word;
    }

    private void settle() throws Exception {
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (started != null) {
            System.out.println("started " + started.getComponent().getClassName());
            launch(started);
            // A started activity is launched and settled in turn, so chains of starts are
            // followed; returning here leaves the printing to that nested call.
            settle();
            return;
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        // Safe when no dialog was ever shown: both values are null, so the first test fails and
        // isShowing is never called.
        if (latest != dialog && latest.isShowing()) {
            dialog = latest;
            System.out.println("dialog: " + shadowOf(latest).getMessage());
        }
        for (Activity activity : activities) {
            if (activity.isFinishing()) {
                System.out.println(activity.getClass().getSimpleName() + " is finishing");
            }
        }
    }

    private void launch(Intent intent) throws Exception {
        // Passing the intent lets the activity read it; setup runs the activity through create,
        // start and resume.
        activities.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get());
    }
}
