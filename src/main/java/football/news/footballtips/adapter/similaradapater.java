/*
 * Shows related items on the DetailTitle1 screen as rows with a title and a Glide-loaded image,
 * and opens another detail screen when a row is tapped. Each tap first copies the item's content
 * id, title, image URL and update date into the class's public static strings. If
 * SplashScreenActivity's interstitial ad is loaded, only the ad is shown. Otherwise a new
 * DetailTitle1 is started with a shared-element transition and these values as extras, and the
 * current DetailTitle1 is finished.
 */
package football.news.footballtips.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import football.news.footballtips.R;
import football.news.footballtips.SplashScreenActivity;
import football.news.footballtips.model.RelatedContent;

import java.util.ArrayList;
import java.util.List;

public class similaradapater extends RecyclerView.Adapter<similaradapater.ProjectViewHolder>
{
    List<RelatedContent> modelArrayList = new ArrayList<>();
    DetailTitle1 context;
    Context detailsActivity;
    /**
     * Static and shared by all instances, and overwritten on each row tap, so they hold the most
     * recently tapped related item.
     */
    public static String adrelatedid,adrelatedtitle,adrelatedimgurl,adrelatedupdatedat;
    public similaradapater(List<RelatedContent> modelArrayList, DetailTitle1 context) {
        this.modelArrayList = modelArrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public ProjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.similaradapterlayout, parent, false);
        return new ProjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ProjectViewHolder holder, final int position) {

        // RecyclerView passes only positions below getItemCount(), so this index is always in
        // range.
        final RelatedContent relatedContent=modelArrayList.get(position);

        holder.textView.setText(relatedContent.getTitle());

        Glide.with(context)
                .load(relatedContent.getImageUrl())
                .into(holder.itemimage);

        // The whole row layout takes the click here, unlike ContentTitleAdpater, where only the
        // image does.
        holder.slidelayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The id comes from getContentId(). Appending "" makes each value a string, so a
                // null field becomes the text "null".
                adrelatedid = relatedContent.getContentId()+"";
                adrelatedtitle = relatedContent.getTitle()+"";
                adrelatedimgurl  = relatedContent.getImageUrl()+"";
                adrelatedupdatedat = relatedContent.getUpdatedAt()+"";

                // Unlike ContentTitleAdpater, this path sets no MainActivity.advariable before
                // showing the ad.
                if (SplashScreenActivity.mInterstitialAd.isLoaded()) {
                    SplashScreenActivity.mInterstitialAd.show();
                } else {
                    EasyTransitionOptions options = EasyTransitionOptions.makeTransitionOptions(context,
                            holder.itemimage,holder.textView,holder.slidelayout);
                    Intent i =new Intent(context, DetailTitle1.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Same extra keys as ContentTitleAdpater, so DetailTitle1 gets related items
                    // in the same form as list items.
                    i.putExtra("cat_name", adrelatedtitle);
                    i.putExtra("cat_id", adrelatedid);
                    i.putExtra("imgurl", adrelatedimgurl);
                    i.putExtra("datefinal", adrelatedupdatedat);
                    EasyTransition.startActivity(i,options);
                    // Finishing the current DetailTitle1 right after starting the new one means
                    // this path keeps one detail screen on the back stack instead of piling one up
                    // per tap. It runs only when no ad was shown.
                    context.finish();
                }



            }
        });

    }

    @Override
    public int getItemCount()
    {
        return modelArrayList.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ProjectViewHolder extends RecyclerView.ViewHolder
    {
        TextView textView;
        ImageView itemimage;
        RelativeLayout slidelayout;
        public ProjectViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.title);
            itemimage = itemView.findViewById(R.id.itemimage11);
            slidelayout = itemView.findViewById(R.id.slidelayout);
        }
    }
}
