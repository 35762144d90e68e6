/*
 * Runs the canteen ordering screen: it loads a banner and the assigned restaurants, then the
 * chosen restaurant's meal periods, dish categories and menu, and keeps a cart of picked dishes.
 * Requests run in a chain, each reply starting the next: getRestaurant, then initRes, then
 * getOneRestaurantTable, then getResType and getMenulist. The chain fills resTable and
 * resTimeline, which later requests read. Cart state lives in three fields that every change
 * updates together: selectMap, sum and total_fee. FoodInfoActivity is opened with request code 0
 * for checkout and 1 for a dish's details, and onActivityResult merges or clears the cart from its
 * result.
 */
package com.syviren.restaurant.fragement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.android.material.tabs.TabLayout;
import com.syviren.common.handler.DummyMessageHandler;
import com.syviren.common.handler.SimpleHandler;
import com.syviren.entity.ImageTable;
import com.syviren.entity.MenuDetail;
import com.syviren.entity.food.ResTable;
import com.syviren.entity.food.ResTimeline;
import com.syviren.entity.food.ResdishsType;
import com.syviren.restaurant.ActWeb2;
import com.syviren.restaurant.R;
import com.syviren.restaurant.adapter.food.FoodInfoAdapter;
import com.syviren.restaurant.food.FoodInfoActivity;
import com.syviren.util.DialogUtil;
import com.syviren.util.NumberUtil;
import com.syviren.util.PopupWindowUtil;
import com.syviren.util.UIUtil;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.service.WSOGetIndexImageTable;
import com.syviren.webservice.service.food.WSOGetOneRestaurantTableLemon;
import com.syviren.webservice.service.food.WSOGetRestaurantCurrentTypeLemon;
import com.syviren.webservice.service.food.WSOGetRestaurantTableLemon;
import com.syviren.webservice.service.food.WSOGetTakeoutMenuDetailNewLemon;
import com.syviren.widget.GlideRoundTransform;
import com.syviren.widget.MyBanner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

public class IndexFragment extends SupportFragment {
	@BindView(R.id.txt1)
	TextView tv_res;// 食堂
	@BindView(R.id.tv_time)
	TextView tv_time;
	@BindView(R.id.tv_address)
	TextView tv_address;
	@BindView(R.id.tv_total)
	TextView tv_total;// 总金额
	@BindView(R.id.tv_num)
	TextView tv_num;// 总数
	@BindView(R.id.rv_list)
	RecyclerView rv_list;

	@BindView(R.id.img_back)
	ImageView img_back;
	@BindView(R.id.img_more1)
	ImageView img_more1;// 食堂
	@BindView(R.id.img_phone)
	ImageView img_phone;// 电话

	@BindView(R.id.tab_layout)
	TabLayout tabLayout;

	@BindView(R.id.tv_title)
	TextView tv_title;

	/**
	 * Inflated root view. It anchors the cart popup when a row asks for it, and gives the context
	 * for banner clicks.
	 */
	private View view;
	/**
	 * Restaurant in use. It stays null until the getRestaurant reply arrives, and every menu
	 * request reads its id.
	 */
	private ResTable resTable;
	private List<ResTable> resList;
	private OptionsPickerView pickerView;
	private List<ResTimeline> timelines;
	/**
	 * Set from the first entry of timelines when the periods load, and changed by the period
	 * picker.
	 */
	private ResTimeline resTimeline;// 当前用餐时段
	private FoodInfoAdapter adapter;

	/**
	 * Count of portions in the cart. It is changed only together with total_fee.
	 */
	private int sum;
	private boolean isShow;
	private Intent intent;
	/**
	 * Rows shown by the adapter. getMenulist swaps in a new list object, so other code must
	 * re-read this field rather than keep a reference to it.
	 */
	private List<MenuDetail> all_list;
	// 已选菜品集合Map
	private Map<Integer, List<MenuDetail>> selectMap;
	private double total_fee = 0;

	public static IndexFragment newInstance() {
		IndexFragment fragment = new IndexFragment();
		return fragment;
	}

	/**
	 * Tag of the last selected or reselected tab. 0 is the meal-period tab; any other value is a
	 * dish type id. onActivityResult reloads the menu with it.
	 */
	private int tag;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.index_fragment, container, false);
		// Views must be bound before initView, which attaches listeners to tabLayout and rv_list.
		ButterKnife.bind(this, view);
		tv_title.setText("智慧食堂");
		img_back.setVisibility(View.GONE);

		// initView creates the adapter and the lists before any request starts, because the reply
		// handlers write into them.
		initView();

		doLunbo();

		getRestaurant();

		return view;
	}

	private void initView() {
		resList = new ArrayList<>();
		timelines = new ArrayList<>();
		all_list = new ArrayList<>();
		selectMap = new HashMap<>();
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Tag 0 asks for the whole menu of the period with an empty type; any other tag
				// asks for that type only.
				tag = (Integer) tab.getTag();
				if (tag == 0) {
					all_list.clear();
					getMenulist("");
				} else {
					all_list.clear();
					getMenulist("" + tag);
				}
				// The emptied list is shown at once, so no old row is left to tap until the reply.
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
				// Reselecting the period tab is how the user changes meal period; reselecting a
				// type tab does nothing.
				tag = (Integer) tab.getTag();
				if (tag == 0) {
					List<String> list = new ArrayList<>();
					for (ResTimeline timeline : timelines) {
						list.add(timeline.getTitle_name());
					}
					// The picker only opens when there are at least two periods to choose from.
					// Otherwise the full menu of the current period is just reloaded.
					if (list.size() > 1) {
						pickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
							@Override
							public void onOptionsSelect(int options1, int option2, int options3, View v) {
								// A different jiucan_leibei means a new period, so the category
								// tabs are rebuilt through getResType as well. Choosing the same
								// period, or cancelling, only reloads the menu.
								if (resTimeline.getJiucan_leibei() != timelines.get(options1).getJiucan_leibei()) {
									resTimeline = timelines.get(options1);
									isShow = false;
									getResType();
									all_list.clear();
									getMenulist("");
								} else {
									isShow = false;
									all_list.clear();
									getMenulist("");
								}
								adapter.notifyDataSetChanged();
							}
						}).setOnCancelClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								isShow = false;
								all_list.clear();
								getMenulist("");
								adapter.notifyDataSetChanged();
							}
						}).build();
						pickerView.setPicker(list);//添加数据源
						pickerView.show();
					} else {
						all_list.clear();
						getMenulist("");
						adapter.notifyDataSetChanged();
					}
				}
			}
		});
		rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
		// With item animation off, notifyItemChanged redraws a row's count without a change
		// animation.
		rv_list.setItemAnimator(null);
		adapter = new FoodInfoAdapter(getActivity(), all_list);
		adapter.setOnItemListener(new FoodInfoAdapter.OnItemListener() {
			@Override
			public void onClicked(int position) {
				Bundle bundle = new Bundle();
				bundle.putInt("type", 0);
				bundle.putInt("sum", sum);
				bundle.putDouble("total_fee", total_fee);
				bundle.putSerializable("food", all_list.get(position));
				bundle.putSerializable("table", resTable);
				// Passed as a whole so the detail screen can return an edited cart under the "map"
				// key.
				bundle.putSerializable("map", (Serializable) selectMap);
				Intent intent = new Intent(getActivity(), FoodInfoActivity.class);
				intent.putExtra("bundle", bundle);
				startActivityForResult(intent, 1);
			}

			@Override
			public void onChangeNum(int position, int type) {
				// type 0 adds one portion, type 1 removes one, and type 2 opens the cart.
				MenuDetail menuDetail = all_list.get(position);
				List<MenuDetail> list = new ArrayList<>();
				int n = menuDetail.getNum();
				// Adding one portion stores the dish as a one-entry list under its detail_id. This
				// replaces any taste variants already held under that key. Example: num 2 becomes
				// 3, sum goes up by 1 and total_fee goes up by the price.
				if (type == 0) {// +1
					menuDetail.setNum(n + 1);
					sum++;
					total_fee = NumberUtil.add(total_fee, menuDetail.getDish_price());
					list.add(menuDetail);
					selectMap.put(menuDetail.getDetail_id(), list);
				} else if (type == 1) {// -1
					// Example: num 1 becomes 0, so the key is removed from selectMap, while sum
					// and total_fee still drop by one portion.
					n = n - 1;
					total_fee = NumberUtil.subtract(total_fee, menuDetail.getDish_price());
					sum--;
					if (n > 0) {
						menuDetail.setNum(n);
						list.add(menuDetail);
						selectMap.put(menuDetail.getDetail_id(), list);
					} else {
						menuDetail.setNum(n);
						selectMap.remove(menuDetail.getDetail_id());
					}
				} else if (type == 2) {
					openShoppingCar(view);
				}
				// Only types 0 and 1 change the totals, so only they refresh the labels and the
				// row.
				if (type == 0 || type == 1) {
					tv_total.setText(total_fee + "");
					UIUtil.remind(tv_num, sum);
					adapter.notifyItemChanged(position);
				}
			}

			@Override
			public void selectGuiGe(int position) {
				// Lets the user pick a taste and a quantity through a dialog. The chosen variant
				// is merged into that dish's variant list in selectMap.
				MenuDetail menuDetail = all_list.get(position);
				DialogUtil.selectGuiGe(getActivity(), menuDetail, new DialogUtil.DialogSelectGgListener() {
					@Override
					public void yes(int num, int tasteid, String tastename) {
						// The variant is a copy, so its taste and num do not overwrite the row
						// object shown in the list.
						MenuDetail md = new MenuDetail(all_list.get(position));
						if (num > 0) {
							md.setTasteid(tasteid);
							md.setTasteName(tastename);
							List<MenuDetail> list = selectMap.get(md.getDetail_id());
							if (list == null)
								list = new ArrayList<>();
							int n = 0;
							int tempNum = 0;
							int tempIndex = -1;
							// Walks the variants, counting portions of every taste in n and of the
							// chosen taste in tempNum. Example: taste 3 ×2 and taste 5 ×1, then
							// picking taste 3 ×2, gives n=3, tempNum=2 and tempIndex=0.
							if (list != null && list.size() > 0) {
								for (int i = 0; i < list.size(); i++) {
									if (list.get(i).getTasteid() == tasteid) {
										tempNum = tempNum + list.get(i).getNum();
										tempIndex = i;
									}
									n = n + list.get(i).getNum();
								}
							}
							// The row shows portions across all tastes plus the new ones; in the
							// example above that is 5.
							all_list.get(position).setNum(n + num);
							if (tempIndex == -1) {
								md.setNum(num);
								list.add(md);
								selectMap.put(md.getDetail_id(), list);
							} else {
								// An existing entry of the same taste is replaced by the copy
								// holding the merged count, 4 in the example. Only num is added to
								// sum and total_fee.
								md.setNum(tempNum + num);
								list.set(tempIndex, md);
								selectMap.put(md.getDetail_id(), list);
							}
							sum += num;
							double mTotal = NumberUtil.multiply(md.getDish_price(), num);
							total_fee = NumberUtil.add(total_fee, mTotal);
							tv_total.setText(total_fee + "");
							UIUtil.remind(tv_num, sum);
							adapter.notifyItemChanged(position);
						}
					}
				});
			}
		});
		rv_list.setAdapter(adapter);
	}

	@OnClick({R.id.img_back, R.id.img_more1, R.id.img_phone, R.id.tv_submit, R.id.rl_pay})
	public void onViewClick(View view) {
		switch (view.getId()) {
			case R.id.tv_submit:
				// 下单
				if (selectMap.size() == 0) {
					UIUtil.doToast("请选择菜品");
					return;
				}
				// Flattens every taste variant of every dish into one list for checkout. The reply
				// comes back as request code 0.
				List<MenuDetail> list = new ArrayList<>();
				for (List<MenuDetail> menuDetails : selectMap.values()) {
					list.addAll(menuDetails);
				}
				Bundle bundle = new Bundle();
				bundle.putInt("type", 1);
				bundle.putInt("sum", sum);
				bundle.putDouble("total_fee", total_fee);
				bundle.putSerializable("table", resTable);
				bundle.putSerializable("list", (Serializable) list);
				intent = new Intent(getActivity(), FoodInfoActivity.class);
				intent.putExtra("bundle", bundle);
				startActivityForResult(intent, 0);
				break;
			case R.id.rl_pay:
				// 购物车
				openShoppingCar(view);
				break;
			case R.id.img_phone:
				// img_phone is only made visible in initRes, after resTable has been set.
				String phone = resTable.getPhone();
				if (TextUtils.isEmpty(phone)) {
					UIUtil.doToast("暂无可拨打电话");
					return;
				}
				DialogUtil.customDialogPhone2(getActivity(), "拨打电话", phone);
				break;
			case R.id.img_back:
				getActivity().finish();
				break;
			case R.id.img_more1:
				// The restaurant picker opens only once getRestaurant has returned at least one
				// restaurant.
				if (resList.size() > 0) {
					List<String> names = new ArrayList<>();
					for (ResTable table : resList) {
						names.add(table.getRestaurant_name());
					}
					pickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {

						@Override
						public void onOptionsSelect(int options1, int option2, int options3, View v) {
							// The cart is cleared only when a different restaurant id is chosen.
							// initRes then reloads periods and menu either way.
							if (resTable.getId() != resList.get(options1).getId()) {
								selectMap.clear();
								total_fee = 0;
								sum = 0;
								tv_total.setText("" + total_fee);
								UIUtil.remind(tv_num, sum);
							}
							resTable = resList.get(options1);
							initRes();
						}
					}).build();
					pickerView.setPicker(names);
					pickerView.show();
				}
				break;

		}
	}

	/**
	 * 打开购物车
	 */
	private void openShoppingCar(View view) {
		// Shows every selected variant in a popup. The popup hands back an edited list, which
		// loadView applies.
		List<MenuDetail> list = new ArrayList<>();
		for (List<MenuDetail> menuDetails : selectMap.values()) {
			list.addAll(menuDetails);
		}
		if (list.isEmpty()) {
			UIUtil.doToast("请选择商品");
			return;
		}
		int num = 0;
		for (MenuDetail md : list) {
			num += md.getNum();
		}
		// Variants may still be held with a count of 0, so an empty list is not the only way to
		// have nothing to show.
		if (num == 0) {
			UIUtil.doToast("请选择商品");
			return;
		}
		PopupWindowUtil.shoppingPopupWindow3(getActivity(), list, view, new PopupWindowUtil.PopupWindowDingcanShoppingListener2() {
			@Override
			public void yes(List<MenuDetail> list) {
				loadView(list);
			}

			@Override
			public void doSubmit(List<MenuDetail> list) {
				loadView(list);
				// Applies the popup's edits first, then runs the tv_submit branch of onViewClick,
				// so checkout sees the updated cart.
				tv_submit.performClick();
			}
		});
	}

	/**
	 * Rebuilds selectMap and the totals from the popup's list. Only detail_ids already in the cart
	 * are kept, and variants whose num is 0 are dropped.
	 */
	private void loadView(List<MenuDetail> list) {
		total_fee = 0;
		sum = 0;
		// 开始刷新 selectMap集合
		Map<Integer, List<MenuDetail>> map = new HashMap<>();
		for (int s : selectMap.keySet()) {
			List<MenuDetail> details = new ArrayList<>();
			for (int i = 0; i < list.size(); i++) {
				if (s == list.get(i).getDetail_id() && list.get(i).getNum() != 0) {
					details.add(list.get(i));
				}
			}
			// A dish whose variants were all set to 0 loses its key entirely.
			if (details.size() > 0)
				map.put(s, details);
		}
		selectMap.clear();
		// selectMap is now a new object, so the adapter must be given it through setSelectMap.
		selectMap = map;
		// Totals are summed from the popup list. Entries with num 0 add nothing to them.
		for (MenuDetail md : list) {
			sum += md.getNum();
			double money = NumberUtil.multiply(md.getDish_price(), md.getNum());
			total_fee = NumberUtil.add(total_fee, money);
		}
		tv_total.setText(total_fee + "");
		UIUtil.remind(tv_num, sum);
		adapter.setSelectMap(selectMap);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 获取大食堂定点信息
	 */
	private void getRestaurant() {
		// Fetches the restaurants assigned to the user. The first one is chosen and opened through
		// initRes.
		WSOGetRestaurantTableLemon wsoTable = new WSOGetRestaurantTableLemon();
		wsoTable.setHandler(new SimpleHandler(new DummyMessageHandler(getActivity(), wsoTable) {
			@Override
			protected void doSuccess(WSOResponse<?> response) {
				// A reply with no data base leaves resList and resTable unchanged.
				if (wsoTable.getResponse() == null || wsoTable.getResponse().getDataBase() == null)
					return;
				resList = wsoTable.getResponse().getDataBase().getRes_table();
				if (resList.size() > 0) {
					img_more1.setVisibility(View.VISIBLE);
					resTable = resList.get(0);
					initRes();
				} else {
					UIUtil.doToast("未分配食堂");
				}
			}
		}));
		wsoTable.reqData();
	}

	/**
	 * Shows the chosen restaurant's info, empties the tabs and menu, and starts loading its meal
	 * periods.
	 */
	private void initRes() {
		tv_res.setText(resTable.getRestaurant_name());
		tv_time.setText(resTable.getYingye_stime() + "——" + resTable.getYingye_etime());
		tv_address.setText(resTable.getRes_address());
		rl_info.setVisibility(View.VISIBLE);
		img_phone.setVisibility(View.VISIBLE);
		rl_pay.setVisibility(View.VISIBLE);
		isShow = false;

		// Old tabs are removed before the reply arrives, so no tab of the previous restaurant can
		// start a request.
		tabLayout.removeAllTabs();
		all_list.clear();
		adapter.setList(all_list);
		adapter.notifyDataSetChanged();

		getOneRestaurantTable();
	}

	/**
	 * 获取某一食堂用餐时间
	 */
	private void getOneRestaurantTable() {
		// Loads the restaurant's meal periods. The first period is taken as current, and its
		// categories and full menu are loaded.
		WSOGetOneRestaurantTableLemon wsoTable = new WSOGetOneRestaurantTableLemon();
		wsoTable.setHandler(new SimpleHandler(new DummyMessageHandler(getActivity(), wsoTable) {
			@Override
			protected void doSuccess(WSOResponse<?> response) {
				if (wsoTable.getResponse() == null || wsoTable.getResponse().getDataBase() == null)
					return;
				timelines = wsoTable.getResponse().getDataBase().getRes_timeline();
				// With no periods, no tabs or menu are loaded.
				if (timelines.size() > 0) {
					resTimeline = timelines.get(0);
					getResType();
					getMenulist("");
				}
			}
		}));
		wsoTable.reqData(resTable.getId());
	}

	/**
	 * 获取餐别  下属小类
	 */
	private void getResType() {
		// Loads the dish categories of the current restaurant and period. A null list still builds
		// the single period tab.
		WSOGetRestaurantCurrentTypeLemon wsoTable = new WSOGetRestaurantCurrentTypeLemon();
		wsoTable.setHandler(new SimpleHandler(new DummyMessageHandler(getActivity(), wsoTable) {
			@Override
			protected void doSuccess(WSOResponse<?> response) {
				if (wsoTable.getResponse() == null || wsoTable.getResponse().getDataBase() == null)
					return;
				List<ResdishsType> list = wsoTable.getResponse().getDataBase().getRes_dishs_type();
				if (list == null)
					list = new ArrayList<>();
				initTab(list);
			}
		}));
		wsoTable.reqData(resTable.getId(), resTimeline.getJiucan_leibei());
	}

	/**
	 * Adding the first tab selects it, which fires onTabSelected and loads the menu a second time.
	 */
	private void initTab(List<ResdishsType> list) {
		tabLayout.removeAllTabs();
		tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
		// The period tab always comes first and carries tag 0, matching the listener's checks.
		tabLayout.addTab(
            tabLayout.newTab().setText(resTimeline.getTitle_name()).setTag(0));
		for (ResdishsType type : list) {
            tabLayout.addTab(
                tabLayout.newTab().setText(type.getType_name()).setTag(type.getType_id()));
		}
	}

	/**
	 * 点菜页面获取菜单接口
	 *
	 * @param type
	 */
	private void getMenulist(String type) {
		// Requests the menu for the current restaurant and period, filtered by type; an empty type
		// asks for every category.
		WSOGetTakeoutMenuDetailNewLemon wsoTable = new WSOGetTakeoutMenuDetailNewLemon();
		wsoTable.setHandler(new SimpleHandler(new DummyMessageHandler(getActivity(), wsoTable) {
			@Override
			protected void doSuccess(WSOResponse<?> response) {
				if (wsoTable.getResponse() == null || wsoTable.getResponse().getDataBase() == null)
					return;
				// The reply's list becomes the adapter's data, and a null list becomes an empty
				// one.
				all_list = wsoTable.getResponse().getDataBase().getMenu_detail();
				if (all_list == null)
					all_list = new ArrayList<>();
				adapter.setList(all_list);
				// The adapter reads selectMap when it draws the rows.
				adapter.setSelectMap(selectMap);
				adapter.notifyDataSetChanged();
			}
		}));
		wsoTable.reqData(resTable.getId(), resTimeline.getJiucan_leibei(), type);
	}

	@BindView(R.id.rl_info)
	RelativeLayout rl_info;
	@BindView(R.id.rl_pay)
	RelativeLayout rl_pay;
	@BindView(R.id.tv_submit)
	TextView tv_submit;

	/**
	 * Parallel to urls by position, so a banner click index also indexes this list.
	 */
	private List<ImageTable> imageList;

	@BindView(R.id.mybanner)
	MyBanner myBanner;

	private List<String> urls = null;

	/**
	 * 轮播的图片
	 */
	private void doLunbo() {
		// Loads the banner images. Any exception while reading the reply is caught and ignored,
		// and then the banner is never started.
		WSOGetIndexImageTable wsoTable = new WSOGetIndexImageTable();
		wsoTable.setHandler(new SimpleHandler(new DummyMessageHandler(getActivity(), wsoTable) {
			@Override
			protected void doSuccess(WSOResponse<?> response) {
				try {
					if (wsoTable.getResponse() != null && wsoTable.getResponse().getDataBase() != null) {
						imageList = wsoTable.getResponse().getDataBase().getImage_table();
						List<ImageTable> list = wsoTable.getResponse().getDataBase().getImage_table();
						urls = new ArrayList<>();
						for (ImageTable table : list) {
							urls.add(table.getImg_url());
						}
						initialize();
					}
				} catch (Exception ex) {
				}
			}
		}));

		wsoTable.reqData("Shitang");
	}

    /**
     * 轮播数据初始化
     */
    private void initialize() {
        // Sets up the banner. Each image is centre-cropped, then rounded, with an error image on
        // failure, and slides change every 3000 ms.
        myBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).load(path)
                    .transform(new CenterCrop(), new GlideRoundTransform(10))
                    .error(R.mipmap.icon_error).into(imageView);
            }
        });
        myBanner.setDelayTime(3000);
        myBanner.setImages(urls);
        myBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Images with no click URL do nothing when tapped.
                if (!TextUtils.isEmpty(imageList.get(position).getPic_clickurl())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", imageList.get(position).getPic_clickurl().trim());
                    bundle.putString("title", imageList.get(position).getPic_title().trim());
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    intent.setClass(view.getContext(), ActWeb2.class);
                    startActivity(new Intent(intent));
                }
            }
        });
        myBanner.start();
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 0:
				if (resultCode == 1) {
					if (tag == 0) {
						getMenulist("");
					} else {
						getMenulist("" + tag);
					}
					selectMap.clear();
					total_fee = 0;
					sum = 0;
					tv_total.setText("" + total_fee);
					UIUtil.remind(tv_num, sum);
				}
				break;
			case 1:
				// Result 1 from details replaces the cart with the returned map, or an empty one,
				// and recomputes sum and total_fee from it.
				if (resultCode == 1) {
					selectMap.clear();
					if (data != null) {
						// The returned map is a new object, so it is handed to the adapter below
						// through setSelectMap.
						selectMap = (Map<Integer, List<MenuDetail>>) data.getSerializableExtra("map");
					}
					if (selectMap == null)
						selectMap = new HashMap<>();
					total_fee = 0;
					sum = 0;
					List<MenuDetail> list = new ArrayList<>();
					for (List<MenuDetail> l : selectMap.values()) {
						list.addAll(l);
					}
					for (MenuDetail md : list) {
						sum += md.getNum();
						double money = NumberUtil.multiply(md.getDish_price(), md.getNum());
						total_fee = NumberUtil.add(total_fee, money);
					}
					tv_total.setText(total_fee + "");
					UIUtil.remind(tv_num, sum);
					adapter.setSelectMap(selectMap);
					adapter.notifyDataSetChanged();
				} else if (resultCode == 2) {
					if (tag == 0) {
						getMenulist("");
					} else {
						getMenulist("" + tag);
					}
					selectMap.clear();
					total_fee = 0;
					sum = 0;
					tv_total.setText("" + total_fee);
					UIUtil.remind(tv_num, sum);
				}
				break;
		}
	}

}
