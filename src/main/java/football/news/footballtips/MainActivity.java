/*
 * Runs the main screen: a full-screen activity that shows a dots loader while it fetches a content
 * list over Retrofit into a single-column RecyclerView, plus a slide-in side panel with about,
 * rate and share buttons. On create and on every resume, GetAdIdsAndTimer fetches ad unit ids and
 * timing values into public static fields and then loads the first banner. initadview replaces
 * SplashScreenActivity's shared interstitial with one built from fullscreen_id1. The static
 * advariable records which action was waiting behind the ad, so the ad's close callback can finish
 * it by opening the about screen (1) or DetailTitle1 (2).
 */
package football.news.footballtips;

import android.animation.AnimatorSet;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.agrawalsuneet.dotsloader.loaders.AllianceLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.iid.FirebaseInstanceId;

import football.news.footballtips.adapter.ContentTitleAdpater;
import football.news.footballtips.model.Content;
import football.news.footballtips.model.ExampleCatNews;
import football.news.footballtips.pojo.Admob;
import football.news.footballtips.pojo.ExampleAdmob;
import football.news.footballtips.utils.ApiHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {
    ImageView menubtn, backImage,onlyimage;
    Button about, rate, share;
    RelativeLayout navdraw;
   LinearLayout animlay;
    AnimatorSet set;


    //RecyclerViews object
    RecyclerView recyclerView;

    public static List<String> stringList = new ArrayList<>();
    ContentTitleAdpater recyclerViewAdapter;
    RecyclerView.LayoutManager recyclerViewLayoutManager;

    AdView mAdView;
    /**
     * Pending action for when the interstitial closes: 1 opens AboutUsActivity, 2 opens
     * DetailTitle1, and any other value does nothing on close. It is static, so it is shared
     * across instances and keeps its last value until reassigned.
     */
    public static int advariable;
    /**
     * Filled in onCreate from the system service and kept in a static field so it can be read
     * without an instance.
     */
    public static TelephonyManager telephonyManager;

    LinearLayout linearLayout;
    /**
     * Ad unit ids start empty and are overwritten only by a successful GetAdIdsAndTimer response;
     * an id missing from that response keeps its previous value.
     */
    public static String banner_id1 = "", banner_id2 = "", banner_id3 = "", banner_id4 = "";
    public static String fullscreen_id1 = "", fullscreen_id2 = "", fullscreen_id3 = "",
            fullscreen_id4 = "", video_id1 = "";
    /**
     * Defaults kept as strings; a successful ad-config response replaces all three with the
     * server's values, stored as-is.
     */
    public static String code_timer = "120", click_count = "4", click_time = "50";
    /**
     * Replaced by the server's list on each successful ad-config fetch.
     */
    List<Admob> admobList = new ArrayList<>();
    /**
     * token holds the Firebase instance token taken in onCreate; user_code is not assigned in this
     * class.
     */
    public static String token = "", user_code = "";
    LinearLayout containerLL;

    public static int count = 0;
    /**
     * Points to the list from the latest successful content response, which the current adapter
     * also holds.
     */
    List<Content> contentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, otherwise the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // getToken may return null if the instance token has not been generated yet.
        token = FirebaseInstanceId.getInstance().getToken();
        // The request is asynchronous, and Retrofit delivers its callback on the main thread after
        // onCreate returns, so the views looked up below already exist when loadbanner runs.
        GetAdIdsAndTimer();

        menubtn = findViewById(R.id.menubtn);
        backImage = findViewById(R.id.backImage);
        navdraw = findViewById(R.id.navdraw);
        onlyimage = findViewById(R.id.onlyimage);

        about = findViewById(R.id.about);
        rate = findViewById(R.id.rate);
        share = findViewById(R.id.share);


        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // By the time a click arrives, this is the interstitial created by initadview at
                // the end of onCreate. If an ad is ready, it is shown and the navigation is
                // deferred to onAdClosed through advariable=1. Otherwise the panel slides out and
                // About opens directly.
                if (SplashScreenActivity.mInterstitialAd.isLoaded()){
                    SplashScreenActivity.mInterstitialAd.show();
                    advariable=1;
                }
                else {
                    Animation animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.reverseslide);
                    navdraw.startAnimation(animation1);
                    navdraw.setVisibility(View.GONE);
                    // Waits 800 ms so the slide-out can play before the next screen starts;
                    // clearAnimation then drops the finished animation from the panel.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            navdraw.clearAnimation();
                            Intent intent = new Intent(MainActivity.this, AboutUsActivity.class);
                            startActivity(intent);

                        }

                    }, 800);
                }

            }
        });

        // An empty click listener makes the panel clickable, so taps on its empty area are
        // consumed and do not reach the views underneath.
        navdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing is delegated to SplashScreenActivity.shareApp with the application
                // context.
                SplashScreenActivity.shareApp(getApplicationContext());
            }
        });



        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle("Rate us");
                builder.setMessage("You are accepting that you want to give us ratting as you find our application helpful to you.\n\n" +
                        "To give ratting click on that Accept button.\n\nIf you don't then ignore it by clicking on Cancel button.\n\nThank You.");
                builder.setCancelable(true);
                builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                        // The market: scheme opens the store app; if no installed app handles it,
                        // startActivity throws ActivityNotFoundException and the web listing for
                        // the same package opens instead.
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (android.content.ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }

                        dialog.cancel();
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

                builder.create().show();

            }
        });

        // Same pattern as the panel: an empty listener keeps taps on this image from falling
        // through.
        onlyimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        menubtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The panel is made visible before the slide-in starts so the animation is seen;
                // the delayed clearAnimation runs once the 800 ms have passed.
                navdraw.setVisibility(View.VISIBLE);
                Animation animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide);
                navdraw.startAnimation(animation1);
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        navdraw.clearAnimation();
                    }

                }, 800);

            }
        });


        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                {
                    Animation animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.reverseslide);
                    navdraw.startAnimation(animation1);
                    navdraw.setVisibility(View.GONE);
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            navdraw.clearAnimation();
                        }

                    }, 800);

                }
            }
        });


        // The loader container stays visible until loadContentList gets a 200 response or fails.
        containerLL = findViewById(R.id.containerLL);
        containerLL.setVisibility(View.VISIBLE);
        // Dots loader tinted with the three theme colours and added to the container at runtime.
        AllianceLoader loader = new AllianceLoader(this, 10, 6, true, 4,
                ContextCompat.getColor(this, R.color.colorPrimaryDark),
                ContextCompat.getColor(this, R.color.colorPrimary),
                ContextCompat.getColor(this, R.color.colorAccent));
        loader.setAnimDuration(300);
        containerLL.addView(loader);

        recyclerView = findViewById(R.id.recycler_view);
        // A GridLayoutManager with a span count of 1 lays items out as a single vertical column.
        recyclerViewLayoutManager = new GridLayoutManager(MainActivity.this,1,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        // Starts the asynchronous content fetch; the adapter is attached only in its callback.
        loadContentList();

        // Runs last, so the shared interstitial is replaced after every listener that reads it has
        // been set up.
        initadview();
    }


    /**
     * Builds a new interstitial, stores it in SplashScreenActivity's static field and starts
     * loading it. The unit id is read from fullscreen_id1 at this moment. Because GetAdIdsAndTimer
     * is asynchronous, an id that arrives later does not reach this ad, since this private method
     * runs only from onCreate.
     */
    private void initadview()
    {
        SplashScreenActivity.mInterstitialAd=new InterstitialAd(this);
        SplashScreenActivity.mInterstitialAd.setAdUnitId(fullscreen_id1);
        AdRequest adRequest=new AdRequest.Builder().build();
        SplashScreenActivity.mInterstitialAd.loadAd(adRequest);
        SplashScreenActivity.mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
               // Finishes the action that was deferred behind the ad. With 1 it repeats the about
               // button's slide-out-then-open sequence.
               if (advariable==1)
               {
                   Animation animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.reverseslide);
                   navdraw.startAnimation(animation1);
                   navdraw.setVisibility(View.GONE);
                   new Handler().postDelayed(new Runnable() {

                       @Override
                       public void run() {
                           navdraw.clearAnimation();
                           Intent intent = new Intent(MainActivity.this, AboutUsActivity.class);
                           startActivity(intent);

                       }

                   }, 800);
               }else if (advariable==2){
                   // Opens the detail screen with the article id, name, image URL and date read
                   // from ContentTitleAdpater's static fields, which must hold the chosen item
                   // when the ad closes.
                   Intent i=new Intent(MainActivity.this,DetailTitle1.class);
                   i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                   i.putExtra("cat_id", ContentTitleAdpater.adcontentid);
                   i.putExtra("cat_name", ContentTitleAdpater.adcontentname);
                   i.putExtra("imgurl", ContentTitleAdpater.adimgurl);
                   i.putExtra("datefinal", ContentTitleAdpater.addatefinal);
                 startActivity(i);
               }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLoaded() {

            }
        });
    }

    /**
     * Creates a fresh AdView for the given unit id on each call. The container is emptied first,
     * so repeated calls (one per resume) replace the banner instead of stacking them.
     */
    public void loadbanner(String banner_id){


        mAdView=new AdView(MainActivity.this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(banner_id);
        linearLayout=findViewById(R.id.adView);
        linearLayout.removeAllViews();
        linearLayout.addView(mAdView);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);




    }

    /**
     * Single-entry request map with a fixed category id, sent to SubCategoryContent.
     */
    private Map<String, String> passCategoryParameter() {
        Map<String, String> mAPIParameters = new HashMap<>();
        mAPIParameters.put("category_id","568");
        Log.e("Map12", mAPIParameters.toString());
        return mAPIParameters;
    }

    /**
     * Fetches the content list only when SplashScreenActivity reports a connection; without one,
     * nothing happens here and the loader stays visible. On a 200 response a new adapter is built
     * around the returned list. Any other status code changes nothing, which also leaves the
     * loader on screen.
     */
    private void loadContentList() {
        if (SplashScreenActivity.isInternetAvailable(getApplicationContext())) {
            ApiHandler.getApiService("http://newsapp.example/general-content/api/").SubCategoryContent(passCategoryParameter())
                    .enqueue(new Callback<ExampleCatNews>() {
                        @Override
                        public void onResponse(Call<ExampleCatNews> call, Response<ExampleCatNews> response) {

                            Log.e("Response11 :", "" + response.code());
                            if (response.code() == 200) {

                                // Empties the old list, which the previous adapter also
                                // references, before the field is pointed at the new one.
                                if (contentList.size()>0){
                                    contentList.clear();
                                }
                                contentList = response.body().getContent();
                                Log.e("hhh",""+contentList.size());
                                recyclerViewAdapter = new ContentTitleAdpater(contentList, MainActivity.this);
                                recyclerView.setAdapter(recyclerViewAdapter);
                                containerLL.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                        }

                        // On a network or parsing failure, the loader is hidden and a generic
                        // dialog is shown.
                        @Override
                        public void onFailure(Call<ExampleCatNews> call, Throwable t) {
                            containerLL.setVisibility(View.GONE);
                            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                            builder.setMessage("Something went wrong");
                            builder.show();
                        }
                    });
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the ad configuration on every resume. onResume also follows onCreate at
        // launch, so the first start sends this request twice.
        GetAdIdsAndTimer();
    }

    /**
     * finishAffinity closes this activity and every activity below it in the task with the same
     * affinity, so back leaves the app instead of returning to an earlier screen. It needs API 16,
     * hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBackPressed() {
        finishAffinity();
    }



    /**
     * Single-entry request map with a fixed app id, sent to RegistrationAdmob.
     */
    private Map<String, String> passParameter() {
        Map<String, String> mAPIParameters = new HashMap<>();
        mAPIParameters.put("app_id","525");
        Log.e("Map", mAPIParameters.toString());
        return mAPIParameters;
    }

    /**
     * Downloads the ad configuration and copies it into the static fields. Values are applied only
     * for a 200 response whose status is "true" and whose message is "success"; any other 200 body
     * shows an error dialog, a non-200 code is ignored, and a transport failure is silent. With no
     * connection, a dialog asks the user to check it.
     */
    private void GetAdIdsAndTimer() {
        if (SplashScreenActivity.isInternetAvailable(getApplicationContext())) {
            ApiHandler.getApiService("http://newsapp.example/general_app/api/").RegistrationAdmob(passParameter())
                    .enqueue(new Callback<ExampleAdmob>() {
                        @Override
                        public void onResponse(Call<ExampleAdmob> call, Response<ExampleAdmob> response) {

                            Log.e("ResponseAD :", "" + response.message());
                            if (response.code() == 200) {

                                if (response.body().getStatus().toString().equals("true") && (response.body().getMessage().equals("success"))) {
                                    Log.e("ResponseAD :", "yo");
                                   // Old entries are dropped before the field is pointed at the
                                   // server's list.
                                   if(admobList.size()>0){
                                       admobList.clear();
                                   }
                                   // Timer and click values replace the defaults exactly as the
                                   // server sends them.
                                   code_timer=response.body().getContentAdmob().getCodeTimer();
                                   click_count=response.body().getContentAdmob().getClickCount();
                                   click_time=response.body().getContentAdmob().getClickTime();

                                    admobList=response.body().getContentAdmob().getAdmob();
                                 // Each entry is matched by type, case-insensitively, and by key,
                                 // exactly; entries that match no pair are ignored, and a later
                                 // duplicate overwrites an earlier one. Example: a list of
                                 // [banner, "Banner 1", X] and [full_screen, "Full Screen 1", Y]
                                 // sets banner_id1=X and fullscreen_id1=Y and leaves the other ids
                                 // unchanged.
                                 for (int i=0; i<admobList.size();i++)
                                 {
                                     if (admobList.get(i).getAdType().equalsIgnoreCase("banner") &&
                                        admobList.get(i).getAdKey().equals("Banner 1"))
                                     {
                                         banner_id1=admobList.get(i).getAdValue();
                                         Log.e("banad",""+banner_id1);
                                     }
                                     if (admobList.get(i).getAdType().equalsIgnoreCase("banner") &&
                                             admobList.get(i).getAdKey().equals("Banner 2"))
                                     {
                                         banner_id2=admobList.get(i).getAdValue();
                                     }
                                     if (admobList.get(i).getAdType().equalsIgnoreCase("banner") &&
                                             admobList.get(i).getAdKey().equals("Banner 3"))
                                     {
                                         banner_id3=admobList.get(i).getAdValue();
                                     }
                                     if (admobList.get(i).getAdType().equalsIgnoreCase("banner") &&
                                             admobList.get(i).getAdKey().equals("Banner 4"))
                                     {
                                         banner_id4=admobList.get(i).getAdValue();
                                     }
                                     if (admobList.get(i).getAdType().equalsIgnoreCase("full_screen") &&
                                             admobList.get(i).getAdKey().equals("Full Screen 1"))
                                     {
                                         fullscreen_id1=admobList.get(i).getAdValue();
                                     }
                                     if (admobList.get(i).getAdType().equalsIgnoreCase("full_screen") &&
                                             admobList.get(i).getAdKey().equals("Full Screen 2"))
                                     {
                                         fullscreen_id2=admobList.get(i).getAdValue();
                                     }
                                     if (admobList.get(i).getAdType().equalsIgnoreCase("full_screen") &&
                                             admobList.get(i).getAdKey().equals("Full Screen 3"))
                                     {
                                         fullscreen_id3=admobList.get(i).getAdValue();
                                     }
                                     if (admobList.get(i).getAdType().equalsIgnoreCase("full_screen") &&
                                             admobList.get(i).getAdKey().equals("Full Screen 4"))
                                     {
                                         fullscreen_id4=admobList.get(i).getAdValue();
                                     }
                                     if (admobList.get(i).getAdType().equalsIgnoreCase("video") &&
                                             admobList.get(i).getAdKey().equals("Video 1"))
                                     {
                                         video_id1=admobList.get(i).getAdValue();
                                     }
                                 }

                                    // Runs after the loop so the banner uses the id just parsed
                                    // from this response.
                                    loadbanner(banner_id1);
                                    Log.d("id1",banner_id1);
                                    Log.d("id2",banner_id2);
                                    Log.d("id3",banner_id3);
                                    Log.d("id4",banner_id4);
                                    Log.d("fid1",fullscreen_id1);
                                    Log.d("fid2",fullscreen_id2);
                                    Log.d("fid3",fullscreen_id3);
                                    Log.d("fid3",fullscreen_id4);


                                } else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                                    builder.setMessage("Something went wrong");
                                    builder.show();

                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<ExampleAdmob> call, Throwable t) {

                        }
                    });

        }else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Check your Internet Connectivity");
            builder.show();
        }
    }




}
