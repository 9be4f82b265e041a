// Stand-in for the cloud speech SDK's sign-in service, which is not rebuilt: no server is asked;
// a non-empty appid in the params signs in, anything else fails.
package com.iflytek.cloud.speech;

import android.content.Context;

public class SpeechUser {
    private static final SpeechUser user = new SpeechUser();

    public static SpeechUser getUser() {
        return user;
    }

    public void login(Context context, String userName, String password, String params,
            SpeechListener listener) {
        boolean signedIn = params != null && params.matches("(.*,)?appid=[^,]+(,.*)?");
        listener.onCompleted(signedIn ? null : new SpeechError(-1));
    }
}
