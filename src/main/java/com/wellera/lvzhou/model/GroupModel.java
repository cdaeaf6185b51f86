/*
 * Holds only a group's AVChatRoom value, with a plain getter and setter.
 */
package com.wellera.lvzhou.model;

public class GroupModel {
    private String AVChatRoom;

    public String getAVChatRoom() {
        return AVChatRoom;
    }

    public void setAVChatRoom(String AVChatRoom) {
        this.AVChatRoom = AVChatRoom;
    }
}
