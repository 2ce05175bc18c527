/*
 * Holds one related-article entry as Gson parses it. Its id is read from content_id, not id. The
 * tests expect a tap on an entry to pass an article id and title on as the next screen's cat_id
 * and cat_name.
 */
package football.news.footballtips.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Another article of the same category, listed under an article.
 */
public class RelatedContent {

    @SerializedName("content_id")
    @Expose
    private Integer contentId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public Integer getContentId() {
        return contentId;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
