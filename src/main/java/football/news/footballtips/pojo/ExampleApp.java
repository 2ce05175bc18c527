package football.news.footballtips.pojo;

/**
 * Response type of WebServices.RegistrationMoreApp, which nothing calls.
 */
public class ExampleApp {
}
