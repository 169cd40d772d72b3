// Stand-in for the customer-service agent behind the chat screen: no chat service is named by the
// app or reachable here, so this side only greets and acknowledges what the user sends.
package com.zalronix.anquan.chat;

public class ServiceAgent {

    public static String greeting() {
        return "您好，请问有什么可以帮您？";
    }

    public static String reply(String message) {
        return "已收到您的留言，客服稍后回复。";
    }
}
