/*
 * Supplies a ViewPager with one ImageView page for each drawable resource ID in the given array.
 * Each page is built when the pager asks for it and removed when the pager discards it. The object
 * handed back to the pager for each page is the view itself, which is why isViewFromObject
 * compares by identity. The adapter also registers as the pager's page-change listener, but its
 * three callbacks do nothing.
 */
package app.stories.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class ImagePagerAdapter
extends PagerAdapter
implements
  ViewPager.OnPageChangeListener
{

  public Activity _activity;
  public int[] _imageIds;
  public Context appContext;
  /**
   * Holds only the most recently created page; pages made earlier are not referenced from here.
   */
  public ImageView imageView;


  public
  ImagePagerAdapter(
    Activity activity,
    int[] imageIds,
    Context context
  ) {
    _imageIds = imageIds;
    _activity = activity;
    appContext = context;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
  }


  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return (view == object);
  }

  @Override
  public int getCount() {
    return _imageIds.length;
  }


  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    imageView = new ImageView(_activity);
    imageView.setImageResource(_imageIds[position]);
    container.addView(imageView);
    return imageView;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public Parcelable saveState() {
    // Returning null means the pager keeps no adapter state across a configuration change.
    return null;
  }

}
