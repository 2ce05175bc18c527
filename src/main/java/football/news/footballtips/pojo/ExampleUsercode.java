package football.news.footballtips.pojo;

/**
 * Response type of WebServices.RegistrationUsercode, which nothing calls.
 */
public class ExampleUsercode {
}
