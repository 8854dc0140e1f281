/*
 * Holds a result code and the response packets. Only code 200 counts as success, and the
 * one-argument constructor gives an empty packet list.
 */
package com.netease.nimlib.transport.response;

import com.netease.nimlib.push.packet.property.PacketProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务器应答：错误码与应答包
 */
public class ApiResponse {

    private final int code;

    private final List<PacketProperty> packets;

    public ApiResponse(int code) {
        this(code, new ArrayList<>());
    }

    public ApiResponse(int code, List<PacketProperty> packets) {
        this.code = code;
        this.packets = packets;
    }

    public boolean isSuccess() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the held list itself.
     */
    public List<PacketProperty> getPackets() {
        return packets;
    }
}
