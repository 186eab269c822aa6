/*
 * The constructor resets static state, installs the activities and receivers the device would
 * have, stands in for the storage service and creates the service. Actions such as command, key,
 * button, text and mount each end by settling, so the main looper has run before the next read.
 * Readers such as rows, value and screen then inspect the window and any dialog. broadcasts,
 * boardCommands and systemManagerCalls return only what arrived since their last call, and screen
 * calls them too.
 */
package com.talrarex.factory.menu;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.UserHandle;
import android.os.storage.IStorageManager;
import android.os.storage.StorageManager;
import android.os.storage.VolumeInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selnelor.android.tvapi.HitvManager;
import com.talrarex.factory.menu.api.HisiApi;
import com.talrarex.factory.menu.app.FactoryWindowManager;
import com.talrarex.factory.menu.app.TvMenuWindowManagerService;
import com.talrarex.factory.menu.receiver.UsbReceiver;
import com.talrarex.factory.menu.ui.FactoryWindow;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Plays the host's part around the real service under Robolectric: sends the service commands,
 * remote keys, dialog buttons and text, and USB mounts, lets the main looper run, and reads back
 * what a person would see. Used by the start runner and the tests.
 */
public class Host
{
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built and created in the constructor; each command starts it again with a higher start id.
     */
    private final ServiceController<TvMenuWindowManagerService> service;
    private final List<VolumeInfo> volumes = new ArrayList<>();
    /**
     * Incremented per command, so each start gets a new id, as successive starts would on a
     * device.
     */
    private int startId = 0;
    /**
     * The number of broadcasts and log lines already returned, so the readers return only new
     * ones.
     */
    private int seenBroadcasts = 0;
    private int seenSystemManager = 0;

    public Host() throws Exception
    {
        // The process of a real device starts fresh: forget the singletons of an earlier test.
        setStatic(FactoryWindowManager.class, "mManager", null);
        setStatic(HisiApi.class, "mFactoryApi", null);
        HitvManager.getInstance().reset();
        File log = systemManagerLog();
        if (log != null)
        {
            // A stale log from an earlier run would otherwise show up as new system manager calls,
            // since the count of seen lines starts at 0.
            Files.deleteIfExists(log.toPath());
        }
        // The model tree loads in an AsyncTask; run it at once so each step shows its result.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // An activity start that nothing handles fails, as on a device.
        shadowOf(app).checkActivities(true);
        // What the TV's system image holds: Settings and the middleware's aging activity.
        installActivity("com.android.settings", "Settings", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
        installActivity("xbh.platform.middleware", "AgingActivity", "com.talrarex.middleware.action.agingmode", null);
        // Robolectric registers the manifest's receiver without its data scheme, so it would
        // miss a mount; register it with the filters the package manager holds for the
        // manifest's receiver, as the system does.
        for (ShadowApplication.Wrapper wrapper : new ArrayList<>(shadowOf(app).getRegisteredReceivers()))
        {
            if (wrapper.broadcastReceiver instanceof UsbReceiver)
            {
                app.unregisterReceiver(wrapper.broadcastReceiver);
            }
        }
        for (IntentFilter filter : shadowOf(app.getPackageManager()).getIntentFiltersForReceiver(new ComponentName(app, UsbReceiver.class)))
        {
            app.registerReceiver(new UsbReceiver(), filter, Context.RECEIVER_EXPORTED);
        }
        // The system's storage service, answering the volume list for what was mounted.
        ShadowServiceManager.addBinderService("mount", IStorageManager.class, (IStorageManager) Proxy.newProxyInstance(
                IStorageManager.class.getClassLoader(), new Class<?>[] {IStorageManager.class},
                (proxy, method, args) -> method.getName().equals("getVolumes") ? volumes.toArray(new VolumeInfo[0]) : null));
        service = Robolectric.buildService(TvMenuWindowManagerService.class).create();
        // Lets whatever the service posted while starting run before the constructor returns.
        settle();
    }

    public void installActivity(String pkg, String name, String action, String category)
    {
        // The class name is pkg joined to name, for example com.android.settings.Settings.
        ComponentName component = new ComponentName(pkg, pkg + "." + name);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        // DEFAULT is added because an implicit activity start resolves only filters that carry
        // that category.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (category != null)
        {
            filter.addCategory(category);
        }
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    public void command(String command)
    {
        // The command travels as the COMMAND extra on an intent with no action.
        service.withIntent(new Intent().putExtra(TvMenuWindowManagerService.COMMAND, command)).startCommand(0, ++startId);
        settle();
    }

    /** A remote key goes to the dialog while one shows, else to the menu. */
    public void key(int keyCode)
    {
        // The dialog is picked once for both events, so the up event of a key that closed the
        // dialog still goes to that dialog.
        AlertDialog dialog = dialog();
        // Both the down and the up event are sent, as for a real press; FactoryWindow acts only on
        // the down.
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP})
        {
            if (dialog != null)
            {
                dialog.dispatchKeyEvent(new KeyEvent(action, keyCode));
            }
            else
            {
                window().dispatchKeyEvent(new KeyEvent(action, keyCode));
            }
        }
        settle();
    }

    /** Selects the row named name, then presses ENTER. */
    public void open(String name)
    {
        select(name);
        key(KeyEvent.KEYCODE_ENTER);
    }

    /** Moves the selection to the row named name, scrolling the list as a person would. */
    public void select(String name)
    {
        ListView list = (ListView) window().findViewById(R.id.lv_main);
        int direction = KeyEvent.KEYCODE_DPAD_DOWN;
        // Presses down until the last row, then up, for at most twice the row count, so a row
        // above the start is still reached. The loop stops once the name is on screen.
        for (int i = 0; i < 2 * list.getCount() && rowNames().indexOf(name) < 0; i++)
        {
            if (window().getSelectedItemPosition() == list.getCount() - 1)
            {
                direction = KeyEvent.KEYCODE_DPAD_UP;
            }
            key(direction);
        }
        // rowNames lists only the visible children, so the index is offset by the first visible
        // position. A missing name gives -1, which puts the position just above the first visible
        // one, and the check below then throws.
        int position = list.getFirstVisiblePosition() + rowNames().indexOf(name);
        if (position < list.getFirstVisiblePosition())
        {
            throw new AssertionError("no row " + name + " in " + rows());
        }
        // Moves the selection one key at a time, and each key settles as it would on the device.
        while (window().getSelectedItemPosition() > position)
        {
            key(KeyEvent.KEYCODE_DPAD_UP);
        }
        while (window().getSelectedItemPosition() < position)
        {
            key(KeyEvent.KEYCODE_DPAD_DOWN);
        }
    }

    /** Selects the row named row and presses the key that many times. */
    public void press(String row, int keyCode, int times)
    {
        select(row);
        for (int i = 0; i < times; i++)
        {
            key(keyCode);
        }
    }

    public AlertDialog dialog()
    {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A dismissed dialog counts as none, so key goes back to the menu.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    public void button(int which)
    {
        dialog().getButton(which).performClick();
        // Twenty rounds, 500 ms of simulated time, instead of the default three.
        settle(20);
    }

    public void text(String text)
    {
        // editText finds the first EditText in the dialog's view tree, depth first.
        editText(dialog().getWindow().getDecorView()).setText(text);
        settle();
    }

    /** Makes dir a mounted removable volume and tells the system it was mounted. */
    public void mount(File dir)
    {
        StorageManager storage = app.getSystemService(StorageManager.class);
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("usb" + dir.getName(), dir, "USB", UserHandle.SYSTEM, "mounted")
                .setIsRemovable(true).build());
        VolumeInfo volume = new VolumeInfo("public:" + dir.getName(), VolumeInfo.TYPE_PUBLIC, null, null);
        volume.state = VolumeInfo.STATE_MOUNTED;
        // For example, a directory named usb1 gives the id public:usb1, the fsUuid USB1 and the
        // internal path /mnt/media_rw/usb1.
        volume.fsUuid = dir.getName().toUpperCase();
        volume.fsType = "vfat";
        volume.internalPath = "/mnt/media_rw/" + dir.getName();
        volumes.add(volume);
        // The broadcast is sent last, so receivers find both views already in place.
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(dir)));
        // Forty rounds, one second of simulated time, for the work the receiver starts.
        settle(40);
    }

    public void settle()
    {
        settle(3);
    }

    /** Lets the main looper and the app's own threads run, 25 ms of simulated time a round. */
    public void settle(int rounds)
    {
        for (int i = 0; i < rounds; i++)
        {
            // idleFor advances the simulated clock and runs what is due, while the short real
            // sleep gives the app's own threads time to post.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            try
            {
                Thread.sleep(5);
            }
            catch (InterruptedException e)
            {
                // Restores the interrupt flag rather than dropping it.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Settles until the condition holds, for about two seconds of real time at most. */
    public boolean until(BooleanSupplier condition)
    {
        // 400 rounds of about 5 ms of real sleep give the two seconds, and simulated time moves 10
        // s over that span.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++)
        {
            settle(1);
        }
        // The condition is checked once more, so a success reached in the last round is reported.
        return condition.getAsBoolean();
    }

    public void wait(int millis)
    {
        // Advances simulated time by millis, then settles three more rounds (75 ms).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    public FactoryWindow window()
    {
        // Reads the manager's private mFactoryWindow field by reflection.
        return (FactoryWindow) getField(FactoryWindowManager.from(app), "mFactoryWindow");
    }

    /** Whether the menu's window is on the screen. */
    public boolean showing()
    {
        // Attachment, not FactoryWindow's mShowing flag, decides whether the menu counts as shown.
        return window().isAttachedToWindow();
    }

    public String title()
    {
        return ((TextView) window().findViewById(R.id.tv_header)).getText().toString();
    }

    /** The rows on screen, "name: value" (the name alone where a row shows no value). */
    public List<String> rows()
    {
        List<String> rows = new ArrayList<>();
        ListView list = (ListView) window().findViewById(R.id.lv_main);
        for (int i = 0; i < list.getChildCount(); i++)
        {
            View row = list.getChildAt(i);
            String name = text(row, R.id.tv_name);
            // tv_value and tv_command are joined, and a row with neither shows its name alone. For
            // example, the name Source with the value HDMI1 gives "Source: HDMI1".
            String value = text(row, R.id.tv_value) + text(row, R.id.tv_command);
            rows.add(value.isEmpty() ? name : name + ": " + value);
        }
        return rows;
    }

    public List<String> rowNames()
    {
        List<String> names = new ArrayList<>();
        for (String row : rows())
        {
            // Keeps the text before the first ": ".
            names.add(row.split(": ")[0]);
        }
        return names;
    }

    /** The value shown in the row named name. */
    public String value(String name)
    {
        for (String row : rows())
        {
            if (row.startsWith(name + ": "))
            {
                // Skips the name and the two separator characters.
                return row.substring(name.length() + 2);
            }
        }
        throw new AssertionError("no value row " + name + " in " + rows());
    }

    public String toast()
    {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Board commands received since the last call. */
    public List<String> boardCommands()
    {
        // The log is copied before it is cleared, so clearCommandLog does not empty the returned
        // list.
        List<String> commands = new ArrayList<>(HitvManager.getInstance().getCommandLog());
        HitvManager.getInstance().clearCommandLog();
        return commands;
    }

    /** Broadcasts sent since the last call. */
    public List<Intent> broadcasts()
    {
        List<Intent> all = shadowOf(app).getBroadcastIntents();
        // Returns the entries past seenBroadcasts; Math.min keeps subList in range if the list now
        // holds fewer entries than were counted.
        List<Intent> fresh = new ArrayList<>(all.subList(Math.min(seenBroadcasts, all.size()), all.size()));
        seenBroadcasts = all.size();
        return fresh;
    }

    /** Calls the system manager's native stand-in logged since the last call. */
    public List<String> systemManagerCalls() throws Exception
    {
        File log = systemManagerLog();
        if (log == null || !log.exists())
        {
            return new ArrayList<>();
        }
        List<String> lines = Files.readAllLines(log.toPath());
        // The same tail-only read as broadcasts, counted in log lines.
        List<String> fresh = new ArrayList<>(lines.subList(Math.min(seenSystemManager, lines.size()), lines.size()));
        seenSystemManager = lines.size();
        return fresh;
    }

    /** What a person sees, and what the host and the board saw, since the last call. */
    public String screen() throws Exception
    {
        StringBuilder out = new StringBuilder();
        out.append("menu: ").append(showing() ? "shown" : "hidden").append('\n');
        if (showing())
        {
            out.append("title: ").append(title()).append('\n');
            List<String> rows = rows();
            ListView list = (ListView) window().findViewById(R.id.lv_main);
            for (int i = 0; i < rows.size(); i++)
            {
                // rows holds only the visible children, so the first visible position is added
                // before comparing with the selection.
                boolean selected = list.getFirstVisiblePosition() + i == window().getSelectedItemPosition();
                out.append(selected ? "  > " : "    ").append(rows.get(i)).append('\n');
            }
        }
        AlertDialog dialog = dialog();
        if (dialog != null)
        {
            out.append("dialog: ").append(shadowOf(dialog).getTitle()).append('\n');
            if (shadowOf(dialog).getMessage() != null)
            {
                out.append("  message: ").append(shadowOf(dialog).getMessage()).append('\n');
            }
            EditText field = editText(dialog.getWindow().getDecorView());
            if (field != null)
            {
                out.append("  text field: [").append(field.getText()).append("]\n");
            }
        }
        if (toast() != null)
        {
            out.append("toast: ").append(toast()).append('\n');
        }
        Intent started;
        // getNextStartedActivity removes each intent it returns, so every start is listed once.
        while ((started = shadowOf(app).getNextStartedActivity()) != null)
        {
            out.append("started: ").append(started).append('\n');
        }
        for (Intent intent : broadcasts())
        {
            out.append("broadcast: ").append(intent).append('\n');
        }
        for (String command : boardCommands())
        {
            out.append("board: ").append(command).append('\n');
        }
        for (String call : systemManagerCalls())
        {
            out.append("system manager: ").append(call).append('\n');
        }
        return out.toString();
    }

    private static File systemManagerLog()
    {
        // The log path comes from the HISYS_LOG environment variable; without it, no system
        // manager calls are read.
        String path = System.getenv("HISYS_LOG");
        return path == null ? null : new File(path);
    }

    private static EditText editText(View view)
    {
        // A depth-first search: the first EditText found is returned, or null if there is none.
        if (view instanceof EditText)
        {
            return (EditText) view;
        }
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(View row, int id)
    {
        View view = row.findViewById(id);
        // A missing id or a non-text view gives an empty string, so rows can always join both
        // value ids.
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }

    private static Object getField(Object target, String name)
    {
        try
        {
            // getDeclaredField looks only at the target's own class, not at its superclasses.
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        }
        catch (ReflectiveOperationException e)
        {
            // Reflection failures become assertion errors, so callers need no checked exceptions.
            throw new AssertionError(e);
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException
    {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // The null target is what sets the static field.
        field.set(null, value);
    }
}
