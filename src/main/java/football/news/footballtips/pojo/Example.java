package football.news.footballtips.pojo;

/**
 * Response type of WebServices.Registration, which nothing calls.
 */
public class Example {
}
