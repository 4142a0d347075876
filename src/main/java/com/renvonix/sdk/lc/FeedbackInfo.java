/*
 * Holds one feedback record as a BmobObject with two string fields, the app name and the feedback
 * text, each set and read through plain accessors that do no checks, so either may be null.
 */
package com.renvonix.sdk.lc;

import cn.bmob.v3.BmobObject;

public class FeedbackInfo extends BmobObject {
    private String  AppName;
    private String  FeedbackContent;

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public String getFeedbackContent() {
        return FeedbackContent;
    }

    public void setFeedbackContent(String feedbackContent) {
        FeedbackContent = feedbackContent;
    }

    @Override
    public String toString() {
        // A null field prints as the word null inside the quotes, for example AppName='null'.
        return "FeedbackInfo{" +
                "AppName='" + AppName + '\'' +
                ", FeedbackContent='" + FeedbackContent + '\'' +
                '}';
    }
}
