/*
 * Shows one news item. The header image and title come straight from the launching Intent's
 * "imgurl" and "cat_name" extras. loadContent then fetches the item by its "cat_id" extra while a
 * dots loader is shown. On a 200 reply with content it builds the body from sub-content entries
 * and fills a one-row horizontal list of related items. The API callback uses views looked up in
 * onCreate, so those lookups must finish before loadContent is called. initadview places a banner
 * and an interstitial in SplashScreenActivity's static fields. Closing the interstitial opens a
 * new DetailTitle1 for a related item and closes this one.
 */
package football.news.footballtips;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.agrawalsuneet.dotsloader.loaders.AllianceLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.hzn.lib.EasyTransition;

import football.news.footballtips.adapter.similaradapater;
import football.news.footballtips.model.Content;
import football.news.footballtips.model.ExampleCatNews;
import football.news.footballtips.model.RelatedContent;
import football.news.footballtips.model.SubContent;
import football.news.footballtips.utils.ApiHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailTitle1 extends AppCompatActivity {

    /**
     * Replaced by the API reply's content list. Only its first element is read.
     */
    List<Content> SinglecatList = new ArrayList<>();
    /**
     * Sub-content entries of the first content item, rendered in order by methodforimagecontent.
     */
    List<SubContent> SinglecatListSub = new ArrayList<>();
    /**
     * Related entries of the first content item, handed to the adapter of the horizontal list.
     */
    List<RelatedContent> SinglecatListRela = new ArrayList<>();
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    RecyclerView similarrecycle;
    TextView textView;
    LinearLayout containerLL;
    ImageView itemimage;
    TextView rltdtxt;
    View v1;
    TextView date;
    CardView header;
    /**
     * Container that receives the views built from sub-content. It stays hidden until the reply
     * has been rendered.
     */
    LinearLayout linmain;
    LinearLayout linearLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_detail_title1);

        // Runs the EasyTransition enter animation on this screen.
        EasyTransition.enter(this);

        textView = findViewById(R.id.title);
        itemimage = findViewById(R.id.itemimage11);
        containerLL = findViewById(R.id.containerLL);
        rltdtxt = findViewById(R.id.rltdtxt);
        v1 = findViewById(R.id.v1);

        // The loader area is visible while the request runs. Both the success path and onFailure
        // hide it again.
        containerLL.setVisibility(View.VISIBLE);

        Glide.with(DetailTitle1.this).load(getIntent().getStringExtra("imgurl")).into(itemimage);
        textView.setText(getIntent().getStringExtra("cat_name"));


        // An animated dots loader in the app's three theme colours, shown inside containerLL until
        // the request ends.
        AllianceLoader allianceLoader = new AllianceLoader(this, 10, 6, true, 4,
                ContextCompat.getColor(this, R.color.colorPrimaryDark),
                ContextCompat.getColor(this, R.color.colorPrimary), ContextCompat.getColor(this, R.color.colorAccent));
        allianceLoader.setAnimDuration(300);

        containerLL.addView(allianceLoader);

        similarrecycle = findViewById(R.id.similarrecycle);

        // One span with horizontal orientation lays the related items out in a single row that
        // scrolls sideways.
        recyclerViewLayoutManager = new GridLayoutManager(getApplicationContext(), 1, LinearLayoutManager.HORIZONTAL, false);

        similarrecycle.setLayoutManager(recyclerViewLayoutManager);
        // Turns off nested scrolling so this list does not take part in nested scrolling with an
        // enclosing scroll parent.
        similarrecycle.setNestedScrollingEnabled(false);

        linmain= findViewById(R.id.linmain);
        header = findViewById(R.id.header);
        date = findViewById(R.id.date);

        // The request is asynchronous, so its reply is handled after initadview has also run.
        loadContent();
        initadview();
    }

    /**
     * Sets up a banner in the adView container and an interstitial that, when closed, navigates to
     * a related item.
     */
    private void initadview() {
        SplashScreenActivity.mAdView = new AdView(DetailTitle1.this);
        SplashScreenActivity.mAdView.setAdSize(AdSize.BANNER);
        SplashScreenActivity.mAdView.setAdUnitId(MainActivity.banner_id1);
        linearLayout = findViewById( R.id.adView);
        linearLayout.addView(SplashScreenActivity.mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        SplashScreenActivity.mAdView.loadAd(adRequest);

        SplashScreenActivity.mInterstitialAd = new InterstitialAd(this);
        SplashScreenActivity.mInterstitialAd.setAdUnitId(MainActivity.fullscreen_id1);
        SplashScreenActivity.mInterstitialAd.loadAd(new AdRequest.Builder().build());
        SplashScreenActivity.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

                // after the interstitial, open the related item picked in the adapter
                Intent i1=new Intent(DetailTitle1.this,DetailTitle1.class);
                i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i1.putExtra("cat_name",similaradapater.adrelatedtitle);
                i1.putExtra("cat_id",similaradapater.adrelatedid);
                i1.putExtra("imgurl",similaradapater.adrelatedimgurl);
                i1.putExtra("datefinal",similaradapater.adrelatedupdatedat);
                startActivity(i1);
                // Finishes the current item so only the new item's screen remains.
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }
    /**
     * Builds the request map with the single key content_id. For example, a cat_id extra of "42"
     * gives {content_id=42}. String concatenation turns a missing extra into the text "null".
     */
    private Map<String, String> passParameter() {

        Map<String, String> params = new HashMap<>();

        params.put("content_id", ""+getIntent().getStringExtra("cat_id"));

        Log.e("Map", params.toString());

        return params;
    }


    private void loadContent() {
        // Without a connection no request is made and nothing else on the screen changes.
        if (SplashScreenActivity.isInternetAvailable(getApplicationContext())) {
            ApiHandler.getApiService("http://newsapi.example/general-content/api/").SingleCategory(passParameter()).enqueue(new Callback<ExampleCatNews>() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                @Override
                public void onResponse(Call<ExampleCatNews> call, Response<ExampleCatNews> response) {

                    Log.e("Response11Detail :", "" + response.code());

                    // Only status 200 is handled. Any other code leaves the screen as it is, with
                    // the loader still showing.
                    if (response.code() == 200) {
                        if (SinglecatList.size() > 0) {
                            SinglecatList.clear();
                        }
                        SinglecatList = response.body().getContent();
                        Log.e("hhh11",""+SinglecatList.size());
                        // An empty content list goes through onFailure, which hides the loader and
                        // shows the error dialog. The return stops the call to get(0) from running
                        // on an empty list.
                        if (SinglecatList.isEmpty()) {
                            onFailure(call, new IOException("No content"));
                            return;
                        }

                        // Only the first content item is shown. Its sub-content builds the body
                        // and its related content fills the list.
                        Content content = SinglecatList.get(0);



                        SinglecatListSub = content.getSubContent();
                        SinglecatListRela = content.getRelatedContent();
                        date.setText(content.getUpdatedAt());
                        methodforimagecontent();
                        methodfrorelated();

                        // The loader is hidden and the related label, divider and body are
                        // revealed only after the body views and adapter are in place.
                        containerLL.setVisibility(View.GONE);

                        rltdtxt.setVisibility(View.VISIBLE);
                        v1.setVisibility(View.VISIBLE);
                        linmain.setVisibility(View.VISIBLE);

                    }
                }
                @Override
                public void onFailure(Call<ExampleCatNews> call, Throwable t) {
                    containerLL.setVisibility(View.GONE);
                    // A message-only dialog with no buttons. It closes with back or a tap outside.
                    AlertDialog.Builder builder = new AlertDialog.Builder(DetailTitle1.this);
                    builder.setMessage("Something went wrong");
                    builder.show();
                }
            });

        }

    }

    /**
     * Walks the sub-content in order and appends views to linmain. An entry of type "image"
     * (case-insensitive) adds an image plus a blue caption, and a "content" entry adds a text
     * paragraph. Entries of any other type add nothing. setTextAlignment needs API 17, which is
     * why the annotation is there.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void methodforimagecontent() {


        for (int i = 0; i < SinglecatListSub.size(); i++) {
            if (SinglecatListSub.get(i).getContentType().equalsIgnoreCase("image")) {
                ImageView image1 = new ImageView(getApplicationContext());

                TextView txtimageformfield = new TextView(getApplicationContext());


                // For image entries the description field holds the address Glide loads from.
                Glide.with(DetailTitle1.this).load(SinglecatListSub.get(i).getDescription()).into(image1).getSize(new SizeReadyCallback() {
                    @Override
                    public void onSizeReady(int width, int height) {
                    }
                });




                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                relativeParams.addRule(RelativeLayout.BELOW, header.getId());
                image1.setPadding(5, 0, 5, 0);
                // FIT_XY stretches the picture to the view's full bounds and ignores its aspect
                // ratio.
                image1.setScaleType(ImageView.ScaleType.FIT_XY);
                image1.setLayoutParams(relativeParams);
                linmain.addView(image1);
                RelativeLayout.LayoutParams relativeParams11 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);


                txtimageformfield.setId(i);
                // Aligns the caption to the view's end edge, which is the right side in
                // left-to-right layouts.
                txtimageformfield.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);

                relativeParams11.setMargins(0, 10, 0, 0);
                txtimageformfield.setText(SinglecatListSub.get(i).getSortImageTitle());
                txtimageformfield.setTextColor(Color.BLUE);
                txtimageformfield.setPadding(5, 0, 5, 0);
                txtimageformfield.setTextSize(18);
                // Lets the reader select and copy the caption text.
                txtimageformfield.setTextIsSelectable(true);
                relativeParams11.addRule(RelativeLayout.BELOW, image1.getId());
                linmain.addView(txtimageformfield, relativeParams11);

            } else if (SinglecatListSub.get(i).getContentType().equalsIgnoreCase("content")) {
                RelativeLayout.LayoutParams relativeParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                TextView txtparam = new TextView(getApplicationContext());

                txtparam.setId(i);
                txtparam.setText(SinglecatListSub.get(i).getDescription());
                txtparam.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                txtparam.setPadding(5, 0, 5, 0);
                txtparam.setTextSize(18);
                txtparam.setTextIsSelectable(true);
                relativeParams1.addRule(RelativeLayout.BELOW, header.getId());
                linmain.addView(txtparam, relativeParams1);
            }
        }

    }

    /**
     * Binds the related items to the horizontal list and passes this activity to the adapter as
     * its context.
     */
    public void methodfrorelated() {
        similarrecycle.setAdapter(new similaradapater(SinglecatListRela,DetailTitle1.this));
    }
}
