/*
 * Gson-mapped settings record holding a code timer, a click count, a click time and a list of
 * Admob entries. The timer and click values stay strings as received, so any numeric use needs
 * parsing by the caller.
 */
package football.news.footballtips.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentAdmob {

    @SerializedName("code_timer")
    @Expose
    private String codeTimer;

    /**
     * Stays null when the response has no "admob" key, so callers need a null check before
     * iterating.
     */
    @SerializedName("admob")
    @Expose
    private List<Admob> admob = null;

    @SerializedName("click_count")
    @Expose
    private String clickCount;

    @SerializedName("click_time")
    @Expose
    private String clickTime;

    public String getCodeTimer() {
        return codeTimer;
    }

    public void setCodeTimer(String codeTimer) {
        this.codeTimer = codeTimer;
    }

    public String getClickCount() {
        return clickCount;
    }

    public void setClickCount(String clickCount) {
        this.clickCount = clickCount;
    }

    public String getClickTime() {
        return clickTime;
    }

    public void setClickTime(String clickTime) {
        this.clickTime = clickTime;
    }

    public List<Admob> getAdmob() {
        return admob;
    }

    public void setAdmob(List<Admob> admob) {
        this.admob = admob;
    }
}
