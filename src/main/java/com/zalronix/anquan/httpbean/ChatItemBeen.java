package com.zalronix.anquan.httpbean;

/**
 * One line of the customer-service chat: who wrote it, what, and the writer's type (7 teacher,
 * 50 service agent, anything else the user), which picks the avatar.
 */
public class ChatItemBeen {
    private String chatName;
    private String chatMessage;
    private int chatType;

    public ChatItemBeen(String chatName, String chatMessage, int chatType) {
        this.chatName = chatName;
        this.chatMessage = chatMessage;
        this.chatType = chatType;
    }

    public String getChatName() {
        return chatName;
    }

    public String getChatMessage() {
        return chatMessage;
    }

    public int getChatType() {
        return chatType;
    }
}
