/*
 * Holds one article as Gson fills it from the news JSON. Each field maps to the JSON key named in
 * its SerializedName, and Expose marks the field for a Gson configured to read only exposed
 * fields. The getters return the parsed values unchanged.
 */
package football.news.footballtips.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One article. The list answer leaves sub_content and related_content out, so they stay null there.
 */
public class Content {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("sub_content")
    @Expose
    private List<SubContent> subContent = null;
    @SerializedName("related_content")
    @Expose
    private List<RelatedContent> relatedContent = null;

    /**
     * The id is a boxed Integer, so an id missing from the JSON reads as null rather than 0.
     */
    public Integer getId() {
        return id;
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

    public List<SubContent> getSubContent() {
        return subContent;
    }

    public List<RelatedContent> getRelatedContent() {
        return relatedContent;
    }
}
