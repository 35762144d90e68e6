/*
 * Process-wide default endpoints and a customer id. All fields except the last are non-final
 * statics, so code can reassign them at runtime; SystemEnv.getHost falls back to DEFAULT_SERVER
 * when no host is saved.
 */
package com.syviren.util;

/**
 * @ClassName: SystemConst
 * @Description:系统相关常量配置文件
 * 
 */
public final class SystemConst {
	public static int custid=0;

	/** 默认服务地址 **/
	public static String DEFAULT_SERVER = "https://api.example:20184/";
	
	/**默认调用WebService地址*/
    public static String DEFAULT_URL = "https://portal.example/qmobile/";

	/**默认调用WebService的webservice名称*/
	public static String DEFAULT_WEBSERVICENAME = "Services.asmx";

	public static String LOGIN_FIRST = "https://login.example:20196/";

	/**
	 * 推送地址（公众号消息）
	 */
	public static String NPC_URL = "https://push.example/api/Push" +
			"/PushToWebClient";

	public static final String JITUAN_GUANKONG_URL = "https://group.example/leasing/pages/ChartsAll.aspx";
}
