package football.news.footballtips.model;

/**
 * Response type of WebServices.MainCategory, which nothing calls.
 */
public class MainNews {
}
