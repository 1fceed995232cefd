// Stand-in for the host platform's global flags (easy-buy state of the current checkout).
package com.weltetia.jdsdk.constant;

public class Constants {
    public static boolean bAddEasyBuy;
    public static boolean bModifyEasyBuy;
    public static boolean bEasyBuy;
    public static String easyBuyProdId = "";
}
