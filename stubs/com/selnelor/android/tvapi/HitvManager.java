/*
 * Stand-in for the TV middleware on the board, the device behind the SDK's HitvManager, which is
 * not rebuilt here. It keeps the board's state: a set command keeps what it was sent and its get
 * command (the GET of the same name, else id + 1) with the same leading arguments answers it.
 * What the board holds before anyone sets it comes from /board.properties (stubs/). It reports the
 * ADC calibration result to registered listeners on the main thread and logs every command.
 */
package com.selnelor.android.tvapi;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import com.selnelor.android.tvapi.constant.EnumSystemCmd;
import com.selnelor.android.tvapi.impl.AudioImpl;
import com.selnelor.android.tvapi.impl.CusExImpl;
import com.selnelor.android.tvapi.impl.PictureImpl;
import com.selnelor.android.tvapi.impl.SourceManagerImpl;
import com.selnelor.android.tvapi.listener.ITVListener;
import com.selnelor.android.tvapi.listener.TVMessage;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HitvManager {
    private static HitvManager sInstance;

    private final Factory mFactory = new Factory();
    private final SystemSetting mSystemSetting = new SystemSetting();
    private final Map<Integer, String> mNames = new HashMap<Integer, String>();
    private final Map<String, Integer> mIds = new HashMap<String, Integer>();
    /** Payloads after the command id, keyed by the get command that answers them, newest first. */
    private final Map<Integer, LinkedList<Parcel>> mState = new HashMap<Integer, LinkedList<Parcel>>();
    private final Map<Integer, List<ITVListener>> mListeners = new HashMap<Integer, List<ITVListener>>();
    private final List<String> mLog = new ArrayList<String>();
    private int mCalibrationStatus = 1;

    public static synchronized HitvManager getInstance() {
        if (sInstance == null) {
            sInstance = new HitvManager();
        }
        return sInstance;
    }

    private HitvManager() {
        addNames(EnumSystemCmd.class, "CMD_");
        addNames(CusExImpl.class, "CMD_ID_EX_");
        load();
    }

    public long getNativeContext() {
        return 0;
    }

    public Factory getFactory() {
        return mFactory;
    }

    public PictureImpl getPicture() {
        return PictureImpl.getInstance();
    }

    public Audio getAudio() {
        return AudioImpl.getInstance();
    }

    public CusExImpl getCusEx() {
        return CusExImpl.getInstance();
    }

    public SourceManagerImpl getSourceManager() {
        return SourceManagerImpl.getInstance();
    }

    public SystemSetting getSystemSetting() {
        return mSystemSetting;
    }

    public synchronized int excuteCommandSet(int cmd, int... args) {
        mLog.add(("set " + name(cmd) + " " + join(args)).trim());
        if (cmd == EnumSystemCmd.CMD_FACTORY_AUTOCALIBRATION) {
            // -1 is "no signal": calibration does not start and nothing is reported.
            if (mCalibrationStatus == -1) {
                return -1;
            }
            report(TVMessage.HI_TV_EVT_ADC_ADJ_STATUS, mCalibrationStatus);
        } else if (cmd == EnumSystemCmd.CMD_SYSTEM_RESTOREDEFAULT) {
            mState.clear();
            load();
        } else if (cmd == EnumSystemCmd.CMD_SOURCE_SELECTSOURCE) {
            // selectSource(source, window) is answered by the window's current source.
            store(EnumSystemCmd.CMD_SOURCE_GETCURSOURCEID, ints(args[1], args[0]));
        } else if (cmd != EnumSystemCmd.CMD_SOURCE_DESELECTSOURCE) {
            store(getId(cmd), ints(args));
        }
        return 0;
    }

    public synchronized int excuteCommandGet(int cmd, int... args) {
        Parcel reply = answer(cmd, ints(args));
        int value = reply.dataAvail() > 0 ? reply.readInt() : 0;
        reply.recycle();
        mLog.add("get " + (name(cmd) + " " + join(args)).trim() + " -> " + value);
        return value;
    }

    public synchronized int excuteCommandSetStr(int cmd, String s) {
        return excuteCommandSet(cmd, s);
    }

    /** A string with int arguments: the ints lead the payload, so a get with them answers s. */
    public synchronized int excuteCommandSet(int cmd, String s, int... args) {
        mLog.add("set " + (name(cmd) + " " + join(args)).trim() + " \"" + s + "\"");
        Parcel payload = ints(args);
        payload.writeString(s);
        store(getId(cmd), payload);
        return 0;
    }

    public synchronized String excuteCommandGetStr(int cmd, String s) {
        Parcel args = Parcel.obtain();
        args.writeString(s);
        return getStr(cmd, args, " \"" + s + "\"");
    }

    public synchronized String excuteCommandGetStr(int cmd, int... args) {
        return getStr(cmd, ints(args), " " + join(args));
    }

    public synchronized int invoke(Parcel request, Parcel reply) {
        request.setDataPosition(0);
        int cmd = request.readInt();
        Parcel args = Parcel.obtain();
        args.appendFrom(request, 4, request.dataSize() - 4);
        Parcel answer = answer(cmd, args);
        reply.appendFrom(answer, 0, answer.dataSize());
        reply.setDataPosition(0);
        mLog.add("invoke " + name(cmd) + " " + show(args) + (answer.dataSize() > 0 ? " -> " + show(answer) : ""));
        answer.recycle();
        // A command named as a query only answers; any other keeps its payload.
        if (name(cmd).matches(".*_(GET|IS).*")) {
            args.recycle();
        } else {
            store(getId(cmd), args);
        }
        return 0;
    }

    public synchronized void registerListener(int event, ITVListener listener) {
        if (!mListeners.containsKey(event)) {
            mListeners.put(event, new ArrayList<ITVListener>());
        }
        if (!mListeners.get(event).contains(listener)) {
            mListeners.get(event).add(listener);
        }
    }

    public synchronized void unregisterListener(int event, ITVListener listener) {
        if (mListeners.containsKey(event)) {
            mListeners.get(event).remove(listener);
        }
    }

    /** Status the next auto calibration reports: 1 success, 2 or 3 failure, -1 no signal. */
    public synchronized void setAutoCalibrationStatus(int status) {
        mCalibrationStatus = status;
    }

    public synchronized List<String> getCommandLog() {
        return new ArrayList<String>(mLog);
    }

    public synchronized void clearCommandLog() {
        mLog.clear();
    }

    /** Forgets everything set, reloads board.properties, drops listeners and the log. */
    public synchronized void reset() {
        mState.clear();
        mListeners.clear();
        mLog.clear();
        mCalibrationStatus = 1;
        load();
    }

    private String getStr(int cmd, Parcel args, String shownArgs) {
        Parcel reply = answer(cmd, args);
        args.recycle();
        String value = reply.dataAvail() > 0 ? reply.readString() : null;
        reply.recycle();
        value = value == null ? "" : value;
        mLog.add("get " + (name(cmd) + shownArgs).trim() + " -> \"" + value + "\"");
        return value;
    }

    /** The newest payload under cmd that starts with args, without those args; else empty. */
    private Parcel answer(int cmd, Parcel args) {
        Parcel reply = Parcel.obtain();
        int n = args.dataSize();
        byte[] wanted = args.marshall();
        if (mState.containsKey(cmd)) {
            for (Parcel payload : mState.get(cmd)) {
                if (payload.dataSize() < n) {
                    continue;
                }
                Parcel head = Parcel.obtain();
                head.appendFrom(payload, 0, n);
                boolean match = Arrays.equals(head.marshall(), wanted);
                head.recycle();
                if (match) {
                    reply.appendFrom(payload, n, payload.dataSize() - n);
                    break;
                }
            }
        }
        reply.setDataPosition(0);
        return reply;
    }

    private void store(int getCmd, Parcel payload) {
        if (!mState.containsKey(getCmd)) {
            mState.put(getCmd, new LinkedList<Parcel>());
        }
        mState.get(getCmd).addFirst(payload);
    }

    /** The get command answering a set: the GET of the same name, else the next id. */
    private int getId(int setCmd) {
        String name = name(setCmd);
        Integer id = mIds.get(name.replaceFirst("_SET", "_GET"));
        return (name.contains("_SET") && id != null) ? id : setCmd + 1;
    }

    private void report(final int msg, final int status) {
        final List<ITVListener> listeners = mListeners.containsKey(msg)
                ? new ArrayList<ITVListener>(mListeners.get(msg)) : new ArrayList<ITVListener>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Parcel parcel = Parcel.obtain();
                parcel.writeInt(status);
                for (ITVListener listener : listeners) {
                    parcel.setDataPosition(0);
                    listener.notifyMessage(msg, status, 0, parcel);
                }
                parcel.recycle();
            }
        });
    }

    /**
     * Loads what the board holds at start. A key is a command name or hex id (an optional .suffix
     * allows several entries per command); a value is the payload: ints, "text" written as a
     * string, 'text' written as its length and then one int per byte.
     */
    private void load() {
        Properties props = new Properties();
        try (InputStream in = HitvManager.class.getResourceAsStream("/board.properties")) {
            if (in != null) {
                props.load(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException("board.properties unreadable", e);
        }
        Pattern token = Pattern.compile("\"([^\"]*)\"|'([^']*)'|(\\S+)");
        for (String key : props.stringPropertyNames()) {
            String cmd = key.split("\\.")[0];
            int id = mIds.containsKey(cmd) ? mIds.get(cmd) : Integer.decode(cmd);
            Parcel payload = Parcel.obtain();
            Matcher m = token.matcher(props.getProperty(key));
            while (m.find()) {
                if (m.group(1) != null) {
                    payload.writeString(m.group(1));
                } else if (m.group(2) != null) {
                    payload.writeInt(m.group(2).length());
                    for (byte b : m.group(2).getBytes()) {
                        payload.writeInt(b & 0xff);
                    }
                } else {
                    payload.writeInt(Integer.decode(m.group(3)));
                }
            }
            store(id, payload);
        }
    }

    private void addNames(Class<?> clazz, String prefix) {
        for (Field field : clazz.getDeclaredFields()) {
            String name = field.getName();
            if (name.startsWith(prefix) && !name.endsWith("_BASE") && field.getType() == int.class
                    && Modifier.isStatic(field.getModifiers())) {
                try {
                    field.setAccessible(true);
                    int id = field.getInt(null);
                    if (!mNames.containsKey(id)) {
                        mNames.put(id, name);
                    }
                    mIds.put(name, id);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private String name(int cmd) {
        return mNames.containsKey(cmd) ? mNames.get(cmd) : "0x" + Integer.toHexString(cmd);
    }

    private static Parcel ints(int... values) {
        Parcel parcel = Parcel.obtain();
        for (int value : values) {
            parcel.writeInt(value);
        }
        return parcel;
    }

    private static String join(int[] values) {
        StringBuilder sb = new StringBuilder();
        for (int value : values) {
            sb.append(sb.length() > 0 ? " " : "").append(value);
        }
        return sb.toString();
    }

    /** The payload as a list of ints, or its size when it holds something else. */
    private static String show(Parcel parcel) {
        List<Integer> values = new ArrayList<Integer>();
        try {
            parcel.setDataPosition(0);
            while (parcel.dataAvail() > 0) {
                values.add(parcel.readInt());
            }
        } catch (RuntimeException | AssertionError e) {
            return "<" + parcel.dataSize() + " bytes>";
        } finally {
            parcel.setDataPosition(0);
        }
        return values.toString();
    }
}
