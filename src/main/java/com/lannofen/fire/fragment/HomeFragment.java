/*
 * Runs the home screen: an image banner filled with Glide from a fixed list of four URLs, plus two
 * rows that open the order and source screens. The fragment is both the banner's adapter and its
 * delegate. init fills the URL list, registers the adapter and then hands the list to the banner,
 * which passes each entry back to fillBannerItem as its model. Both rows send their clicks to one
 * onClick, which picks the screen to open by view id.
 */
package com.lannofen.fire.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lannofen.fire.R;
import com.lannofen.fire.activity.AllSourceActivity;
import com.lannofen.fire.activity.OrderActivity;
import com.lannofen.fire.base.BaseMvpFragment;
import com.lannofen.fire.mvp.presenter.HomePresenter;
import com.lannofen.fire.mvp.view.IHomeView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseMvpFragment<HomePresenter> implements IHomeView, BGABanner.Delegate<ImageView, String>, BGABanner.Adapter<ImageView, String> {
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.ll_order)
    LinearLayout ll_order;
    @BindView(R.id.ll_source)
    LinearLayout ll_source;
    /**
     * Banner image URLs, appended in init and passed to the banner as its models, so
     * fillBannerItem receives one of these strings per page.
     */
    List<String> imgs=new ArrayList<>();
    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init() {
        imgs.add("http://bgashare.bingoogolapple.cn/banner/imgs/12.png");
        imgs.add("http://bgashare.bingoogolapple.cn/banner/imgs/13.png");
        imgs.add("http://bgashare.bingoogolapple.cn/banner/imgs/14.png");
        imgs.add("http://bgashare.bingoogolapple.cn/banner/imgs/15.png");
        // Auto-play only makes sense with several pages; with the four URLs above, size is 4, so
        // it is turned on.
        banner.setAutoPlayAble(imgs.size() > 1);
        // The adapter is registered before setData so every page the banner builds from the list
        // is filled by fillBannerItem.
        banner.setAdapter(this);
        // The null second argument means the pages get no tip texts.
        banner.setData(imgs,null);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, @Nullable String model, int position) {

    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
        // The model is the page's URL; the holder drawable shows while loading and stays on
        // failure, and centerCrop fills the page without distortion.
        Glide.with(itemView.getContext())
                .load(model)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.holder)
                        .error(R.drawable.holder)
                        .dontAnimate()
                        .centerCrop())
                .into(itemView);
    }

    /**
     * Both rows share this handler, and the view id picks which activity starts; any other id does
     * nothing.
     */
    @OnClick({R.id.ll_order,R.id.ll_source})
    void onClick(View view){
        switch (view.getId()){
            case R.id.ll_order:
                startActivity(new Intent(getContext(), OrderActivity.class));
                break;
            case R.id.ll_source:
                startActivity(new Intent(getContext(), AllSourceActivity.class));
                break;
        }
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loginSuccess() {

    }
}
