/*
 * Holds one recorded touch script: an ordered list of TouchEvent samples plus playback settings
 * (run mode, loop count or duration, interval, speed, random coordinates, an optional start time
 * within the day) and display flags. Records are written to and read from JSON through one shared
 * pretty-printing Gson. A record can be written alone, or inside an object whose keys are record
 * ids so that many records fit in one string. Setters clamp or default their input, but Gson fills
 * fields directly, so values loaded from JSON skip those checks. The transient totalAction and
 * totalTime never reach JSON and come back as 0.
 */
package com.auto.control.action;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class ActionRecord {
    // 定义类常量
    public static final String RUN_MODE_TIMES = "times";
    public static final String RUN_MODE_DURATION = "duration";
    public static final String RUN_MODE_MANUAL = "manual";
    public static final int DEFAULT_LOOP_COUNT = 1;
    public static final long DEFAULT_INTERVAL_MS = 100L;
    public static final float DEFAULT_SPEED = 1.0f;

    private static final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Events in recording order; calculateTotalTime reads only the first and last entries, so it
     * assumes they are sorted by time.
     */
    private List<TouchEvent> dataList;
    private String name;
    private String description;

    private String runMode = RUN_MODE_TIMES; // 默认按次数运行
    private int loopCount = DEFAULT_LOOP_COUNT; // 默认仅1次
    private long loopDurationMs = 0; // 运行时长（毫秒），runMode=duration时生效
    private long intervalMs = DEFAULT_INTERVAL_MS; // 间隔，默认100ms
    private float speed = DEFAULT_SPEED; // 运行速度，默认1倍
    private boolean randomCoord; // 允许坐标随机移动
    private long scheduledStartMs = 0; // 定时开始执行时间（0-86399999ms）：00:00:00-23:59:59.999

    private transient int totalAction;
    private transient long totalTime;

    private int positionX;
    private int positionY;

    private String id;
    private long timestamp;

    private boolean showFloatView;
    private boolean showTraceView;

    private boolean enableScheduledStart; // 启用定时执行

    /**
     * Each new record gets a random UUID id, an empty event list and the current wall-clock time.
     * Gson calls this no-argument constructor when reading JSON, so keys missing from the JSON
     * keep these values and the field defaults above.
     */
    public ActionRecord() {
        this.id = UUID.randomUUID().toString();
        this.dataList = new ArrayList<>();
        this.timestamp = System.currentTimeMillis();
    }

    public ActionRecord(String name, String description) {
        // Chained first so that id, list and timestamp are set before name and description.
        this();
        this.name = name;
        this.description = description;
    }

    /**
     * Counts events whose action is ACTION_UP, and a null list gives 0. For example, DOWN, MOVE,
     * UP, DOWN, UP gives 2.
     */
    public static int countUpEvents(List<TouchEvent> dataList) {
        if (dataList == null) return 0;
        return (int) dataList.stream()
                .filter(event -> event.action == TouchEvent.ACTION_UP)
                .count();
    }

    /**
     * 格式化时间为字符串，用于开始、结束时间显示
     */
    public static String formatTime(long times, boolean showMs) {
        // Negative input is treated as 0, so no part prints a minus sign.
        if (times < 0) times = 0;
        // Example: 3,723,456 ms is 3723 s, and 3723 % 3600 = 123, so second = 3, minute = 2, hour
        // = 1 and ms = 456, giving "01:02:03.456". Hours do not wrap at 24.
        long second = (times / 1000) % 3600 % 60;
        long minute = (times / 1000) % 3600 / 60;
        long hour = times / 1000 / 3600;
        long ms = times % 1000;
        String timeStr = String.format("%02d:%02d:%02d", hour, minute, second);
        if (showMs)
            timeStr = String.format("%s.%03d", timeStr, ms);
        return timeStr;
    }

    public static ActionRecord fromJson(String json) {
        return gson.fromJson(json, ActionRecord.class);
    }

    /**
     * Turns an object keyed by id back into a list. The keys are dropped, and the order follows
     * the parsed map rather than any earlier list. Input that Gson reads as null gives an empty
     * list instead of null.
     */
    public static List<ActionRecord> fromJsonListWithIdKey(String json) {
        Type type = new TypeToken<Map<String, ActionRecord>>() {
        }.getType();
        Map<String, ActionRecord> recordMap = gson.fromJson(json, type);
        if (recordMap == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(recordMap.values());
    }

    /**
     * Reads the one-entry form written by toJsonWithIdAsKey. It returns null when nothing parses
     * or the object is empty. With several entries, only the first in the map's iteration order is
     * used.
     */
    public static ActionRecord fromJsonWithIdAsKey(String json) {
        Type type = new TypeToken<Map<String, ActionRecord>>() {
        }.getType();
        Map<String, ActionRecord> recordMap = gson.fromJson(json, type);
        if (recordMap == null || recordMap.isEmpty()) {
            return null;
        }
        // 获取第一个条目（key可能是ID）
        Map.Entry<String, ActionRecord> entry = recordMap.entrySet().iterator().next();
        ActionRecord record = entry.getValue();
        // 确保record的id字段与key一致
        if (record != null && !record.getId().equals(entry.getKey())) {
            record.setId(entry.getKey());
        }
        return record;
    }

    /**
     * Builds the id-keyed form. A record whose id repeats an earlier one replaces it, so only the
     * last one survives, and key order follows HashMap rather than the list.
     */
    public static String toJsonListWithIdKey(List<ActionRecord> records) {
        Map<String, ActionRecord> recordMap = new HashMap<>();
        for (ActionRecord record : records) {
            recordMap.put(record.getId(), record);
        }
        return gson.toJson(recordMap);
    }

    public void addData(TouchEvent touchEvent) {
        dataList.add(touchEvent);
    }

    /**
     * Takes the difference in microseconds first so that a borrow between the seconds and
     * microseconds parts comes out right. Example: first 10 s 900000 us and last 12 s 100000 us
     * give 2 s and -800000 us, which is 1,200,000 us, or 1200 ms. A null, empty or single-event
     * list gives 0.
     */
    public long calculateTotalTime() {
        if (dataList == null || dataList.isEmpty()) return 0;
        TouchEvent firstEvent = dataList.get(0);
        TouchEvent lastEvent = dataList.get(dataList.size() - 1);
        long totalSec = lastEvent.sec - firstEvent.sec;
        long totalUsec = lastEvent.usec - firstEvent.usec;
        return (totalSec * 1000000 + totalUsec) / 1000;
    }

    public List<TouchEvent> getDataList() {
        return dataList;
    }

    public void setDataList(List<TouchEvent> dataList) {
        this.dataList = dataList;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFormattedTimestamp() {
        // A new formatter is made on each call because SimpleDateFormat keeps mutable state. It
        // uses the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(new Date(timestamp));
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getIntervalMs() {
        return intervalMs;
    }

    public void setIntervalMs(long intervalMs) {
        // Negative intervals become 0.
        this.intervalMs = Math.max(0, intervalMs);
    }

    public int getLoopCount() {
        return loopCount;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public long getLoopDurationMs() {
        return loopDurationMs;
    }

    public void setLoopDurationMs(long loopDurationMs) {
        // Negative durations become 0.
        this.loopDurationMs = Math.max(0, loopDurationMs);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPositionX() {
        return positionX;
    }

    public void setPositionX(int positionX) {
        this.positionX = positionX;
    }

    public int getPositionY() {
        return positionY;
    }

    public void setPositionY(int positionY) {
        this.positionY = positionY;
    }

    public String getRunMode() {
        return runMode;
    }

    public void setRunMode(String runMode) {
        // Only the three RUN_MODE constants are kept; null or any other string falls back to
        // RUN_MODE_TIMES.
        if (RUN_MODE_TIMES.equals(runMode) || RUN_MODE_MANUAL.equals(runMode) || RUN_MODE_DURATION.equals(runMode)) {
            this.runMode = runMode;
        } else {
            this.runMode = RUN_MODE_TIMES;
        }
    }

    // 获取定时开始时间的小时/分钟/秒/毫秒/时间戳
    public int getScheduledStartHour() {
        // Example: 45,296,789 ms gives hour 12, minute 34 (2,096,789 / 60000), second 56 and milli
        // 789, that is 12:34:56.789.
        return (int) (scheduledStartMs / 3600000);
    }

    public int getScheduledStartMilli() {
        return (int) (scheduledStartMs % 1000);
    }

    public int getScheduledStartMinute() {
        return (int) ((scheduledStartMs % 3600000) / 60000);
    }

    public long getScheduledStartMs() {
        return scheduledStartMs;
    }

    public int getScheduledStartSecond() {
        return (int) ((scheduledStartMs % 60000) / 1000);
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        // Zero, negative or NaN speeds fall back to 1.0.
        this.speed = speed > 0 ? speed : DEFAULT_SPEED;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getTotalAction() {
        return totalAction;
    }

    public void setTotalAction(int totalAction) {
        this.totalAction = totalAction;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public boolean isEnableScheduledStart() {
        return enableScheduledStart;
    }

    public void setEnableScheduledStart(boolean enableScheduledStart) {
        this.enableScheduledStart = enableScheduledStart;
    }

    public boolean isRandomCoord() {
        return randomCoord;
    }

    public void setRandomCoord(boolean randomCoord) {
        this.randomCoord = randomCoord;
    }

    public boolean isShowFloatView() {
        return showFloatView;
    }

    public void setShowFloatView(boolean showFloatView) {
        this.showFloatView = showFloatView;
    }

    public boolean isShowTraceView() {
        return showTraceView;
    }

    public void setShowTraceView(boolean showTraceView) {
        this.showTraceView = showTraceView;
    }

    /**
     * 设置定时开始时间（0-86399999ms）：00:00:00-23:59:59.999
     */
    public void setScheduledStartMs(long scheduledStartMs) {
        // Out-of-range values are clamped rather than rejected, so any value set here stays within
        // one day.
        if (scheduledStartMs < 0)
            scheduledStartMs = 0;
        if (scheduledStartMs > 86399999)
            scheduledStartMs = 86399999; // 86,399,999ms = 23:59:59.999
        this.scheduledStartMs = scheduledStartMs;
    }

    public void setScheduledStartTime(int hour, int minute, int second, int milli) {
        // The parts are combined in long arithmetic before clamping and are not checked one by
        // one. Minute 75 simply adds 75 minutes, and hour 25 gives 90,000,000 ms, which is clamped
        // to 86,399,999.
        setScheduledStartMs((hour * 3600L + minute * 60L + second) * 1000L + milli);
    }

    public String toJson() {
        return gson.toJson(this);
    }

    public String toJsonWithIdAsKey() {
        // Wraps this record as a one-entry object keyed by its id, the form that
        // fromJsonWithIdAsKey reads back.
        Map<String, ActionRecord> keyMap = new HashMap<>();
        keyMap.put(id, this);
        return gson.toJson(keyMap);
    }
}
