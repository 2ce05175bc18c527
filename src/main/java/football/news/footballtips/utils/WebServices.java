/*
 * Retrofit interface for the server API. Each method sends a form-encoded POST to an endpoint
 * relative to the base URL given to ApiHandler, with body fields taken from the map, and Gson
 * parses the reply into the stated type. Methods return an unexecuted Call, which the caller must
 * run with execute() or enqueue(). SubCategoryContent and SingleCategory share the ExampleCatNews
 * response type.
 */
package football.news.footballtips.utils;

import football.news.footballtips.model.ExampleCatNews;
import football.news.footballtips.model.MainNews;
import football.news.footballtips.pojo.Example;
import football.news.footballtips.pojo.ExampleAdmob;
import football.news.footballtips.pojo.ExampleApp;
import football.news.footballtips.pojo.ExampleUsercode;
import football.news.footballtips.pojo.HelpExample;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WebServices {

    @FormUrlEncoded
    @POST("getCategoryList")
    Call<MainNews> MainCategory(@FieldMap Map<String, String> po);

    @FormUrlEncoded
    @POST("getContentList")
    Call<ExampleCatNews> SubCategoryContent(@FieldMap Map<String, String> po);

    @FormUrlEncoded
    @POST("getSingleContent")
    Call<ExampleCatNews> SingleCategory(@FieldMap Map<String, String> po);

    @FormUrlEncoded
    @POST("appcontentlist")
    Call<Example> Registration(@FieldMap Map<String, String> po);

    @FormUrlEncoded
    @POST("moreApp")
    Call<ExampleApp> RegistrationMoreApp(@FieldMap Map<String, String> po);

    @FormUrlEncoded
    @POST("faqs")
    Call<HelpExample> RegistrationHelp(@FieldMap Map<String, String> po);

    @FormUrlEncoded
    @POST("generalSetting")
    Call<ExampleAdmob> RegistrationAdmob(@FieldMap Map<String, String> po);

    @FormUrlEncoded
    @POST("getAppUserCode")
    Call<ExampleUsercode> RegistrationUsercode(@FieldMap Map<String, String> po);
}
