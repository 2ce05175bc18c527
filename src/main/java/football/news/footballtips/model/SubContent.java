package football.news.footballtips.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One block of an article: content_type "image" (description is the picture's URL, with its
 * caption in sort_image_title) or "content" (description is the text).
 */
public class SubContent {

    @SerializedName("content_type")
    @Expose
    private String contentType;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("sort_image_title")
    @Expose
    private String sortImageTitle;

    public String getContentType() {
        return contentType;
    }

    public String getDescription() {
        return description;
    }

    public String getSortImageTitle() {
        return sortImageTitle;
    }
}
