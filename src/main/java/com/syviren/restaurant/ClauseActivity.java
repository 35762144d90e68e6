package com.syviren.restaurant;

/**
 * 协议页面：显示 url 指向的服务协议或隐私政策，标题为 title
 */
public class ClauseActivity extends ActWeb2 {
}
