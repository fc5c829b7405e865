/*
 * Builds or edits a budget plan. The screen loads category headers (and, when editing, their
 * chosen items), lets the user pick a city, change item quantities, add items through a category
 * screen and delete items by swiping, then posts the plan. Headers and items share one flat
 * adapter list in which each header is followed by its items, and notifyChanged redraws the list
 * and recomputes the price range after deletions, result insertions and loads. A "planId" extra in
 * the launching intent switches loading and saving to the edit requests and adds the plan id to
 * both. The chosen city's id is kept in the city view's tag, which is read when opening a category
 * and when saving.
 */
package com.cyralin.marrysecretary.ui.budget;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.adapter.CommonAdapter;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.CategoryBudgetForm;
import com.cyralin.marrysecretary.model.CityForm;
import com.cyralin.marrysecretary.model.UserCommon;
import com.cyralin.marrysecretary.popup.AreaPopup;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.view.swipe.SwipeTouchHelper;
import com.cyralin.marrysecretary.view.swipe.SwipeViewHolder;
import com.cyralin.youga.mitaoxiu.R;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 测算
 */

public class BudgetInfoActivity extends BaseActivity {

	@Bind(R.id.toolbar)
	Toolbar mToolbar;
	@Bind(R.id.tv_city)
	TextView mTvCity;
	@Bind(R.id.recyclerView)
	RecyclerView mRecyclerView;
	@Bind(R.id.tv_budget)
	TextView mTvBudget;
	@Bind(R.id.btn_save)
	Button mBtnSave;
	/**
	 * Holds the flat list of header (Parent) and item (Category) objects that drives both the rows
	 * and the totals.
	 */
	InnerAdapter mAdapter;
	private GsonRequest mRequest;
	private AreaPopup mAreaPopup;
	private List<CityForm.Area> mCityList;
	/**
	 * Set only when editing, from the loaded plan; its name and description prefill the save
	 * dialog.
	 */
	private CategoryBudgetForm mBudgetForm;
	/**
	 * Lower and upper totals of the plan, recomputed from the list on each Save click and then
	 * passed to submit.
	 */
	double mFrom = 0, mTo = 0;
	/**
	 * Request code for the category picker; onActivityResult handles only this one.
	 */
	private static final int REQ_CATEGORY = 222;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_budget_info);
		// Binding has to follow setContentView so that the annotated fields exist before init uses
		// them.
		ButterKnife.bind(this);
		init();
	}

	private void init() {
		mAdapter = new InnerAdapter();
		mRequest = new GsonRequest(mActivity);
		mToolbar.setTitle("你还没有选择城市");
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// Choosing an area stores its id in the city view's tag and its name in the text. Other
		// code treats non-empty text as "a city is chosen" and reads the id from the tag.
		mAreaPopup = new AreaPopup(mActivity, new AreaPopup.Callback() {
			@Override
			public void call(CityForm.Area area) {
				mTvCity.setTag(area.getArea_id());
				mTvCity.setText(area.getArea_name());
				mToolbar.setTitle(String.format("我所在的城市: %s", area.getArea_name()));
			}
		});
		mTvCity.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cities are fetched on demand if the preload in init has not succeeded yet. The
				// popup is shown only from the success callback, after loadData has filled it.
				if (mCityList == null) {
					obtainCityList(new Runnable() {
						@Override
						public void run() {
							mAreaPopup.showAtLocation(mTvCity, 0, 0, 0);
						}
					});
				} else {
					mAreaPopup.showAtLocation(mTvCity, 0, 0, 0);
				}
			}
		});

		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
		// swipe towards start and end
		SwipeTouchHelper touchHelper = new SwipeTouchHelper(new SwipeTouchHelper.SimpleCallback
				(48));
		touchHelper.attachToRecyclerView(mRecyclerView);
		touchHelper.setCloseOnAction(true);
		mBtnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The totals are reset before summing because they are fields that still hold the
				// previous click's values.
				mTo = mFrom = 0;
				final JSONArray array = new JSONArray();
				// Each item adds price times quantity to the totals. For example, an item priced
				// 100 to 200 with quantity 3 adds 300 to mFrom and 600 to mTo. Headers are
				// skipped, and only the item's id and quantity go into the posted array.
				for (Object object : mAdapter.getDataList()) {
					if (!(object instanceof CategoryBudgetForm.Parent)) {
						final CategoryBudgetForm.Category p = (CategoryBudgetForm.Category) object;
						mFrom += p.getGoods_price_from() * p.getGoods_num();
						mTo += p.getGoods_price_to() * p.getGoods_num();
						JSONObject jsonObject = new JSONObject();
						try {
							jsonObject.put("goods_id", p.getGoods_id());
							jsonObject.put("goods_num", p.getGoods_num());
						} catch (JSONException e) {
							e.printStackTrace();
						}
						array.put(jsonObject);
					}
				}
				final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.AlertDialogTheme);
				View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_budget_info, null);
				builder.setView(view);
				final AlertDialog d = builder.create();
				final EditText name = (EditText) view.findViewById(R.id.et_name);
				final EditText message = (EditText) view.findViewById(R.id.et_message);
				// The fields are prefilled only when editing and after the plan has loaded;
				// otherwise they start empty.
				if (getIntent().getStringExtra("planId") != null && mBudgetForm != null) {
					name.setText(mBudgetForm.getPlan_name());
					message.setText(mBudgetForm.getPlan_describe());
				}
				view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						d.dismiss();
					}
				});
				view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A blank or whitespace-only name keeps the dialog open, while the
						// description may be empty.
						if (name.getText().toString().trim().isEmpty()) {
							showToast("请输入测算方案名称");
						} else {
							d.dismiss();
							Logger.d(array);
							// Submits the untrimmed name together with the array and totals that
							// were built when Save was tapped.
							submit(name.getText().toString(), message.getText().toString(), array, mFrom, mTo);
						}
					}
				});
				d.show();
			}
		});
		// Preloads the cities with no follow-up action, then loads the list. Both requests are in
		// flight at once, so their callbacks can arrive in either order.
		obtainCityList(null);
		requestList();
	}

	/**
	 * Loads either the plan being edited or the bare header list for a new plan; the same extra
	 * chooses both the endpoint and the plan_id parameter.
	 */
	public void requestList() {
		HashMap<String, String> params = new HashMap<>();
		final String planId = getIntent().getStringExtra("planId");
		if (planId != null) {
			params.put("plan_id", planId);
		}
		mRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Weddingbudget&a=" + (planId != null ? "editbudgetplan" : "goodparentlist"), params, CategoryBudgetForm.class, new CallBack<CategoryBudgetForm>() {
			@Override
			public void onResponse(CategoryBudgetForm categoryBudgetForm) {
				dismissProgressDialog();
				if (categoryBudgetForm.getCode() == 1) {
					// An edited plan arrives nested, with each header holding its items. It is
					// flattened into header, its items, next header, and so on, to match the
					// adapter's layout. The plan's city is restored into the tag, text and title,
					// just as a popup choice would set them.
					if (planId != null) {
						mBudgetForm = categoryBudgetForm;
						mTvCity.setTag(mBudgetForm.getArea_id());
						mTvCity.setText(mBudgetForm.getArea_name());
						mToolbar.setTitle(String.format("我所在的城市: %s", mBudgetForm.getArea_name()));
						List<Object> lists = new ArrayList<>();
						for (CategoryBudgetForm.Parent parent : categoryBudgetForm.getInfo()) {
							lists.add(parent);
							for (CategoryBudgetForm.Category category : parent.getInfo()) {
								lists.add(category);
							}
						}
						mAdapter.refresh(lists);
					} else {
						// A new plan starts with headers only; items are added later through the
						// category screen.
						mAdapter.refresh(categoryBudgetForm.getInfo());
					}
					// Redraws the rows and sets the initial budget text and Save button state from
					// the loaded list.
					mAdapter.notifyChanged();
				} else {
					showToast(categoryBudgetForm.getMessage());
				}
			}

			@Override
			public void onFailure(String message) {
				dismissProgressDialog();
				showToast(message);
			}
		});
	}

	/**
	 * Posts the plan. Totals are formatted without grouping and with at most two decimals, so
	 * 1234.5 becomes "1234.5" and 3000.0 becomes "3000". The item array is sent as a JSON string,
	 * together with the city id from the tag and the logged-in user's id and login.
	 */
	public void submit(String name, String message, JSONArray array, double from, double to) {
		HashMap<String, String> params = new HashMap<>();
		params.put("plan_name", name);
		params.put("plan_describe", message);
		DecimalFormat format = new DecimalFormat("#");
		format.setMaximumFractionDigits(2);
		params.put("plan_price_from", format.format(from));
		params.put("plan_price_to", format.format(to));
		params.put("planlist", array.toString());
		params.put("plan_area_id", mTvCity.getTag().toString());
		final UserCommon.User user = AppApplication.app.getUserCommon().getData();
		params.put("plan_member_id", user.getId());
		params.put("plan_member_tel", user.getUser_login());
		String planId = getIntent().getStringExtra("planId");
		if (planId != null) {
			params.put("plan_id", planId);
		}
		// The progress dialog cannot be cancelled, so the user waits for the outcome. On success
		// the screen returns RESULT_OK to its caller and closes; on an error it stays open and
		// shows a toast.
		showLoadingProgressDialog().setCancelable(false);
		mRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Weddingbudget&a=" + (planId != null ? "editbudgetplanpost" : "addbudgetplan"), params, CategoryBudgetForm.class, new CallBack<CategoryBudgetForm>() {
			@Override
			public void onResponse(CategoryBudgetForm categoryBudgetForm) {
				dismissProgressDialog();
				if (categoryBudgetForm.getCode() == 1) {
					setResult(RESULT_OK);
					finish();
				} else {
					showToast(categoryBudgetForm.getMessage());
				}
			}

			@Override
			public void onFailure(String message) {
				dismissProgressDialog();
				showToast(message);
			}
		});
	}

	/**
	 * Fetches the area list, caches it and loads it into the popup. The runnable, if given, runs
	 * only after a successful load. On failure nothing is cached, so the next city tap tries
	 * again.
	 */
	public void obtainCityList(final Runnable runnable) {
		HashMap<String, String> params = new HashMap<>();
		showLoadingProgressDialog();
		mRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Weddingbudget&a=arealist", params, CityForm.class, new CallBack<CityForm>() {
			@Override
			public void onResponse(CityForm cityForm) {
				dismissProgressDialog();
				if (cityForm.getCode() == 1) {
					mCityList = cityForm.getInfo();
					mAreaPopup.loadData(mCityList);
					if (runnable != null) {
						runnable.run();
					}
				} else {
					showToast(cityForm.getMessage());
				}
			}

			@Override
			public void onFailure(String message) {
				dismissProgressDialog();
				showToast(message);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case REQ_CATEGORY:
				if (resultCode == RESULT_OK) {
					CategoryBudgetForm.Parent parent = data.getParcelableExtra(CategoryBudgetForm.Parent.class.getSimpleName());
					ArrayList<CategoryBudgetForm.Category> categoryList = data.getParcelableArrayListExtra("CategoryList");
					// Finds the index of the header whose id matches the returned one and inserts
					// the picked items right after it. For example, for [A, a1, B] and header B,
					// posi is 2 and the items are inserted from index 3. If no header matches,
					// posi stays 0 and the items follow the first element.
					int posi = 0;
					for (Object object : mAdapter.getDataList()) {
						if (!(object instanceof CategoryBudgetForm.Parent)) continue;
						CategoryBudgetForm.Parent p = (CategoryBudgetForm.Parent) object;
						if (parent.getId().equals(p.getId())) {
							posi = mAdapter.getDataList().indexOf(object);
							break;
						}
					}
					mAdapter.getDataList().addAll(posi + 1, categoryList);
					mAdapter.notifyChanged();
				}
				break;
		}
	}

	/**
	 * Sums the same price-times-quantity totals as the Save click and shows them with at most one
	 * decimal, so 1234.56 shows as "1234.6". Save is enabled only when the upper total is above
	 * zero.
	 */
	private void calculate() {
		double from = 0, to = 0;
		for (Object object : mAdapter.getDataList()) {
			if (!(object instanceof CategoryBudgetForm.Parent)) {
				CategoryBudgetForm.Category p = (CategoryBudgetForm.Category) object;
				from += p.getGoods_price_from() * p.getGoods_num();
				to += p.getGoods_price_to() * p.getGoods_num();
			}
		}
		mBtnSave.setEnabled(to > 0);
		mBtnSave.setBackgroundColor(mBtnSave.isEnabled() ? getResources().getColor(R.color.te64b50) : getResources().getColor(R.color.gray));
		DecimalFormat format = new DecimalFormat("#");
		format.setMaximumFractionDigits(1);
		String text = String.format("当前预算: ￥%s~%s", format.format(from), format.format(to));
		SpannableString span = new SpannableString(text);
		// The first five characters, the label up to and including the colon, are colored gray,
		// and everything from index 5 on gets the accent color.
		span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_context_gray)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.te64b50)), 5, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		mTvBudget.setText(span);
	}

	/**
	 * Shows headers and items with one row layout and tells them apart by each element's class
	 * rather than by view type.
	 */
	class InnerAdapter extends CommonAdapter {

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_budget_category, null);
			return new ViewHolder(view);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			ViewHolder viewHolder = (ViewHolder) holder;
			viewHolder.bindPosition(position);
		}

		class ViewHolder extends SwipeViewHolder {
			@Bind(R.id.spaceView)
			View mSpaceView;
			@Bind(R.id.tv_type)
			TextView mTvType;
			@Bind(R.id.line)
			View mLine;
			@Bind(R.id.btn_delete)
			TextView mBtnDelete;
			@Bind(R.id.tv_name)
			TextView mTvName;
			@Bind(R.id.tv_range)
			TextView mTvRange;
			@Bind(R.id.ib_cut)
			ImageButton mIbCut;
			@Bind(R.id.tv_count)
			TextView mTvCount;
			@Bind(R.id.ib_add)
			ImageButton mIbAdd;
			@Bind(R.id.tv_unit)
			TextView mTvUnit;
			@Bind(R.id.ll_content)
			LinearLayout mLlContent;
			@Bind(R.id.frame_content)
			FrameLayout mFrameContent;

			/**
			 * The generated binder fills every annotated field here, before any bindPosition call.
			 */
			ViewHolder(View view) {
				super(view);
				ButterKnife.bind(this, view);
			}

			/**
			 * Rows are recycled, so every visibility and listener is set again on each bind for
			 * the element that is now at this position.
			 */
			public void bindPosition(final int position) {
				final Object object = mTList.get(position);
				if (object instanceof CategoryBudgetForm.Parent) {
					CategoryBudgetForm.Parent parent = (CategoryBudgetForm.Parent) object;
					mTvType.setText(parent.getName());
				} else {
					final CategoryBudgetForm.Category category = (CategoryBudgetForm.Category) object;
					mTvCount.setText(String.format(Locale.CHINESE, "%d", category.getGoods_num()));
					// Minus is disabled at quantity 1, so the minus button can never take a
					// quantity below 1.
					mIbCut.setEnabled(category.getGoods_num() > 1);
					mIbCut.setImageResource(mIbCut.isEnabled() ? R.drawable.cut_budget_light : R.drawable.cut_budget_dark);
					mTvName.setText(category.getGoods_name());
					mTvRange.setText(String.format("￥%s~%s", category.getGoods_price_from(), category.getGoods_price_to()));
					mTvUnit.setText(category.getUnit_name());
				}
				// Header rows show the spacer and the title, while item rows show the divider and
				// the quantity controls.
				mSpaceView.setVisibility(object instanceof CategoryBudgetForm.Parent ? View.VISIBLE : View.GONE);
				mTvType.setVisibility(object instanceof CategoryBudgetForm.Parent ? View.VISIBLE : View.GONE);
				mLine.setVisibility(object instanceof CategoryBudgetForm.Parent ? View.GONE : View.VISIBLE);
				mFrameContent.setVisibility(object instanceof CategoryBudgetForm.Parent ? View.GONE : View.VISIBLE);
				mIbCut.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						CategoryBudgetForm.Category category = (CategoryBudgetForm.Category) object;
						category.setGoods_num(category.getGoods_num() - 1);
						notifyDataSetChanged();
						calculate();
					}
				});
				mIbAdd.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						CategoryBudgetForm.Category category = (CategoryBudgetForm.Category) object;
						category.setGoods_num(category.getGoods_num() + 1);
						notifyDataSetChanged();
						calculate();
					}
				});
				// Opening a category requires a chosen city. The city id is set on the header
				// before it is passed, and the picked items come back through onActivityResult
				// with REQ_CATEGORY.
				mTvType.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mTvCity.getText().toString().isEmpty()) {
							showToast("请先选择城市");
						} else {
							CategoryBudgetForm.Parent parent = (CategoryBudgetForm.Parent) object;
							parent.setCityId(mTvCity.getTag().toString());
							Intent intent = new Intent(mActivity, BudgetCategoryActivity.class);
							intent.putExtra(CategoryBudgetForm.Parent.class.getSimpleName(), parent);
							startActivityForResult(intent, REQ_CATEGORY);
						}
					}
				});
				mBtnDelete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Removes the element itself rather than the position, then notifyChanged
						// refreshes the rows and the totals.
						mTList.remove(object);
						notifyChanged();
					}
				});
			}

			/**
			 * The content layout is the part of the row that the swipe helper moves.
			 */
			@Override
			@NonNull
			public View getSwipeView() {
				return mLlContent;
			}

			/**
			 * The end-side hidden width equals the delete button's measured width; the start side
			 * returns 0, so nothing is hidden there.
			 */
			@Override
			public float getEndHiddenViewSize() {
				return mBtnDelete.getMeasuredWidth();
			}

			@Override
			public float getStartHiddenViewSize() {
				return 0;
			}
		}

		/**
		 * Pairs the redraw with calculate so the budget text and the Save button state follow the
		 * list.
		 */
		public void notifyChanged() {
			notifyDataSetChanged();
			calculate();
		}
	}
}
