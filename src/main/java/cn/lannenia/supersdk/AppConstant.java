/*
 * Compile-time settings for Umeng push: each vendor push channel has an on/off flag next to its id
 * and key values, and every flag is false here.
 */
package cn.lannenia.supersdk;

/**
 *  添加友盟推送相关的 key、 secret和开关开启
 */
public class AppConstant {

    /**
     * Also used as the log tag by CustomUnityPlayerActivity through its TAG field.
     */
    public static final String LOGTAG = "unity_with_android";

    public static final String UM_APP_MASTER_SECRET = "YOUR_UM_APP_MASTER_SECRET";

    //设置小米厂商通道
    public static final boolean UM_IsOpen_MI = false;
    public static final String UM_MI_ID = "YOUR_UM_MI_ID";
    public static final String UM_MI_KEY = "YOUR_UM_MI_KEY";

    //设置魅族厂商通道
    public static final boolean UM_IsOpen_MEI_ZU = false;
    public static final String UM_MEI_ZU_ID = "YOUR_UM_MEI_ZU_ID";
    public static final String UM_MEI_ZU_KEY = "YOUR_UM_MEI_ZU_KEY";
    //设置华为厂商通道
    public static final boolean UM_IsOpen_HuaWei = false;
    //设置Vivo厂商通道
    public static final boolean UM_IsOpen_VIVO = false;
    //设置OPPO厂商通道
    public static final boolean UM_IsOpen_OPPO = false;
    public static final String UM_OPPO_KEY = "YOUR_UM_OPPO_KEY";
    public static final String UM_OPPO_SECRET = "YOUR_UM_OPPO_SECRET";

    // 其他平台
    public static final boolean UM_IS_ACTIVE_PUSH = false;
}
