/*
 * Shows a list of Content items as rows with a title, an update date and a Glide-loaded image, and
 * opens a detail screen when a row's image is tapped. On each image tap the item's id, title,
 * image URL and date are first copied into the class's public static strings. If
 * SplashScreenActivity's interstitial ad is loaded, MainActivity.advariable is set to 2 and the ad
 * is shown. Otherwise DetailTitle1 is started with a shared-element transition and the same four
 * values as extras.
 */
package football.news.footballtips.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hzn.lib.EasyTransition;
import com.hzn.lib.EasyTransitionOptions;

import football.news.footballtips.DetailTitle1;
import football.news.footballtips.MainActivity;
import football.news.footballtips.R;
import football.news.footballtips.SplashScreenActivity;
import football.news.footballtips.model.Content;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ContentTitleAdpater extends RecyclerView.Adapter<ContentTitleAdpater.ProjectViewHolder> {


    /**
     * The constructor replaces this empty list with the caller's own list object, so row count and
     * contents follow whatever that list holds when RecyclerView asks.
     */
    List<Content> contentList =new ArrayList<>();
    MainActivity context;
    private Random mRandom = new Random();
    /**
     * Static, so all adapter instances share one set of values, and each image tap overwrites it.
     * On the ad path these fields are the only place the tapped item's values are kept once
     * onClick returns.
     */
    public static String adcontentid,adcontentname,adimgurl,addatefinal;

    public ContentTitleAdpater(List<Content> contentList, MainActivity context) {
        this.contentList = contentList;
        this.context=context;

    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.detailmenuitem_recycler, parent, false);
        return new ProjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ContentTitleAdpater.ProjectViewHolder holder, int position) {

        // RecyclerView only passes positions below getItemCount(), so this lookup stays inside
        // contentList.
        final Content content=contentList.get(position);

        holder.textView.setText(content.getTitle());
        holder.titledate.setText(content.getUpdatedAt());
        Glide.with(context)
                .load(content.getImageUrl())
                .into(holder.itemimage);

        holder.slidelayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        holder.itemimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Appending "" turns each value into a string, so an id of 42 becomes "42" and a
                // null title or URL becomes the text "null".
                adcontentid = content.getId()+"";
                adcontentname = content.getTitle()+"";
                adimgurl = content.getImageUrl()+"";
                addatefinal = content.getUpdatedAt()+"";

                // Exactly one branch runs per tap: with a loaded ad this method does not start
                // DetailTitle1 itself.
                if (SplashScreenActivity.mInterstitialAd.isLoaded()) {
                    MainActivity.advariable = 2;
                    SplashScreenActivity.mInterstitialAd.show();
                } else {
                    // The image, title and row layout of this holder become the shared views
                    // animated into the new screen, so the options must be built from the tapped
                    // holder before starting.
                    EasyTransitionOptions options = EasyTransitionOptions.makeTransitionOptions(context,
                            holder.itemimage,holder.textView,holder.slidelayout);
                    Intent i =new Intent(context, DetailTitle1.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // These extra keys match those used by similaradapater, so both adapters open
                    // DetailTitle1 with the same set of extras.
                    i.putExtra("cat_id", adcontentid);
                    i.putExtra("cat_name", adcontentname);
                    i.putExtra("imgurl", adimgurl);
                    i.putExtra("datefinal", addatefinal);
                    EasyTransition.startActivity(i,options);
                }

            }
        });

    }


    @Override
    public int getItemCount() {
        // An empty list gives zero rows, and onBindViewHolder is then never called.
        return contentList.size();
    }

    /**
     * Looks up the four views once per inflated row, so binding only sets values. The ids must
     * exist in detailmenuitem_recycler or the fields are null and binding fails.
     */
    public static class ProjectViewHolder extends RecyclerView.ViewHolder {

        public TextView textView,titledate;
        public ImageView itemimage;
        public RelativeLayout slidelayout;

        public ProjectViewHolder(View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.title);
            titledate = itemView.findViewById(R.id.titledate);
            itemimage = itemView.findViewById(R.id.itemimage11);
            slidelayout = itemView.findViewById(R.id.slidelayout);
        }
    }
}
