/*
 * Stores every value as a string under an int tag and decodes it on read. put removes the tag on
 * null, writes booleans as "1" or "0" and joins iterables with commas. Getters read a missing or
 * empty long as 0, a boolean as true only for "1", and a list by splitting on commas.
 */
package com.netease.nimlib.push.packet.property;

import java.util.*;

/**
 * 协议包属性：int 标签到字符串值
 */
public class PacketProperty {

    private final Map<Integer, String> values = new HashMap<>();

    public PacketProperty() {
    }

    /**
     * Copies the entries, so later puts on either object do not affect the other.
     */
    public PacketProperty(PacketProperty other) {
        values.putAll(other.values);
    }

    public String getString(int tag) {
        return values.get(tag);
    }

    public long getLong(int tag) {
        String value = values.get(tag);
        // A non-numeric value throws NumberFormatException.
        return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
    }

    public boolean getBoolean(int tag) {
        return "1".equals(values.get(tag));
    }

    /**
     * 以逗号分隔的列表，空值为空表
     */
    public List<String> getList(int tag) {
        String value = values.get(tag);
        List<String> list = new ArrayList<>();
        if (value != null && !value.isEmpty()) {
            // E.g. "a,b" gives [a, b]; a value stored from an empty iterable reads back as an
            // empty list.
            for (String item : value.split(",")) {
                list.add(item);
            }
        }
        return list;
    }

    public List<Long> getLongList(int tag) {
        List<Long> list = new ArrayList<>();
        for (String item : getList(tag)) {
            list.add(Long.parseLong(item));
        }
        return list;
    }

    public PacketProperty put(int tag, Object value) {
        if (value == null) {
            values.remove(tag);
        } else if (value instanceof Boolean) {
            values.put(tag, (Boolean) value ? "1" : "0");
        } else if (value instanceof Iterable) {
            StringBuilder builder = new StringBuilder();
            for (Object item : (Iterable<?>) value) {
                builder.append(builder.length() == 0 ? "" : ",").append(item);
            }
            values.put(tag, builder.toString());
        } else {
            values.put(tag, String.valueOf(value));
        }
        return this;
    }

    public PacketProperty putAll(PacketProperty other) {
        values.putAll(other.values);
        return this;
    }
}
