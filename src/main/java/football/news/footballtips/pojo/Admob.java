/*
 * Gson-mapped record of one ad setting: a numeric id plus key, value and type strings, read from
 * the JSON keys admob_id, ad_key, ad_value and ad_type. The @Expose marks have an effect only with
 * a Gson built with excludeFieldsWithoutExposeAnnotation, not with the default Gson that
 * GsonConverterFactory.create() uses.
 */
package football.news.footballtips.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Admob {

    /**
     * A boxed Integer, so a missing or null admob_id leaves null instead of 0.
     */
    @SerializedName("admob_id")
    @Expose
    private Integer admobId;
    @SerializedName("ad_key")
    @Expose
    private String adKey;
    @SerializedName("ad_value")
    @Expose
    private String adValue;
    @SerializedName("ad_type")
    @Expose
    private String adType;

    public Integer getAdmobId() {
        return admobId;
    }

    public void setAdmobId(Integer admobId) {
        this.admobId = admobId;
    }

    public String getAdKey() {
        return adKey;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public String getAdValue() {
        return adValue;
    }

    public void setAdValue(String adValue) {
        this.adValue = adValue;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

}
