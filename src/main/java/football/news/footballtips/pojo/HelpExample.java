package football.news.footballtips.pojo;

/**
 * Response type of WebServices.RegistrationHelp, which nothing calls.
 */
public class HelpExample {
}
