/*
 * Inherits all WeChat entry handling from the YSDK activity unchanged.
 */
package com.tencent.tmgp.fyzz.wxapi;

import com.tencent.ysdk.module.user.impl.wx.YSDKWXEntryActivity;

public class WXEntryActivity extends YSDKWXEntryActivity {

}
