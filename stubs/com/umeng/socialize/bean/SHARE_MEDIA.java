// Stand-in for com.umeng.socialize.bean.SHARE_MEDIA (Umeng share, not served by the registry).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QZONE, QQ, SINA
}
