/*
 * Plain holder pairing a title with an int image value, filled either by the two-argument
 * constructor or by the setters after the empty one.
 */
package football.news.footballtips.pojo;

public class Model {

    private String Title;
    private int imageView;


    public Model(String title, int imageView) {
        Title = title;
        this.imageView = imageView;
    }

    public Model() {
    }
    public int getImageView() {
        return imageView;
    }

    public String getTitle() {
        return Title;
    }

    public void setImageView(int imageView) {
        this.imageView = imageView;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
