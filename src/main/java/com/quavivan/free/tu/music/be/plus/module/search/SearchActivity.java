/*
 * Runs a search through YoutubeApi, shows the results with paged loading, and keeps a search
 * history in DbEngine. The list starts on the history adapter. doSearch records the query, locks
 * the input and detaches the list; search() then fetches 20 results and, off the main thread,
 * fills in video counts for channel results with a second, blocking request. The first successful
 * page attaches the result adapter, and later pages come from load-more and are appended.
 * mPageToken and mFirst carry paging state between these calls.
 */
package com.quavivan.free.tu.music.be.plus.module.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import base.BaseActivity;
import base.util.T;
import base.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.quavivan.free.tu.music.be.plus.api.ApiService;
import com.quavivan.free.tu.music.be.plus.api.YoutubeApi;
import com.quavivan.free.tu.music.be.plus.bean.SearchResultBean;
import com.quavivan.free.tu.music.be.plus.bean.SearchResultItemBean;
import com.quavivan.free.tu.music.be.plus.data.VideoCountBean;
import com.quavivan.free.tu.music.be.plus.db.DbEngine;
import com.quavivan.free.tu.music.be.plus.db.dao.SearchHistory;
import com.quavivan.free.tu.music.be.plus.module.playlist.ItemMoreDialog;
import com.quavivan.free.tu.music.be.plus.util.JumpUtil;

import free.musictube.musicplayer.mp3player.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SearchActivity extends BaseActivity implements TextView.OnEditorActionListener, SearchHistoryAdapter.OnItemRemoveCallback, OnLoadmoreListener, BaseAdapter.OnItemClickListener, SearchResultAdapter.OnItemMoreClick {

	@BindView(R.id.search_content_rv)
	RecyclerView mRecyclerView;
	@BindView(R.id.search_input_et)
	EditText mSearchInput;
	@BindView(R.id.search_input_et_delete)
	View mInputDelete;
	@BindView(R.id.titlebar_search)
	View mSearch;
	@BindView(R.id.smart_refresh)
	SmartRefreshLayout mRefreshLayout;

	@BindView(R.id.common_state_loading_ll)
	View mLoadingRoot;
	@BindView(R.id.common_state_error_ll)
	View mErrorRoot;
	@BindView(R.id.common_state_empty_ll)
	View mEmptyRoot;

	private SearchHistoryAdapter mHistoryAdapter;
	private SearchResultAdapter mResultAdapter;
	/**
	 * Created on demand in search(). The input delete button disposes and nulls it to drop pending
	 * requests, and onDestroy disposes it.
	 */
	private CompositeDisposable mDisposable;
	private YoutubeApi mApi;

	private String mSearchText;
	/**
	 * Reset to "" by each new search, then set from each response so that load-more asks for the
	 * following page.
	 */
	private String mPageToken = "";
	private DbEngine mEngine;
	/**
	 * True until the first page of a search arrives; it decides whether a response attaches the
	 * result adapter or completes a load-more.
	 */
	private boolean mFirst = true;

	public static void launch(Context context) {
		Intent intent = new Intent(context, SearchActivity.class);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mEngine = DbEngine.get();
		mApi = ApiService.getInstance().getYoutubeApi();
	}

	@Override
	protected void onInitView() {
		super.onInitView();

		// Pull-to-refresh stays off. Load-more is turned on only after a first page reports a next
		// token.
		mRefreshLayout.setEnableRefresh(false);
		mRefreshLayout.setEnableLoadmore(false);
		mRefreshLayout.setOnLoadmoreListener(this);

		mSearchInput.setOnEditorActionListener(this);
		mSearchInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.length() == 0) {
					mInputDelete.setVisibility(View.GONE);
				} else {
					mInputDelete.setVisibility(View.VISIBLE);
				}
			}
		});

		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		// Starts with no data; onInitDatas fills it only when stored history exists, so with no
		// history the list stays blank.
		mHistoryAdapter = new SearchHistoryAdapter(this, null);
		mHistoryAdapter.setOnItemClickListener(mHistoryClick);
		mRecyclerView.setAdapter(mHistoryAdapter);

		mHistoryAdapter.setOnItemRemoveCallback(this);

		// Built here, but attached to the RecyclerView only when the first page of a search
		// succeeds.
		mResultAdapter = new SearchResultAdapter(this, null);
		mResultAdapter.setOnItemClickListener(this);
		mResultAdapter.setItemMoreClick(this);
	}

	@Override
	protected void onInitDatas() {
		super.onInitDatas();

		List<SearchHistory> history = mEngine.getSearchHistory();
		if (history != null && !history.isEmpty()) {
			// header row of the history list
			history.add(0, new SearchHistory(-1L, getString(R.string.search_history)));
			mHistoryAdapter.setData(history);
		}
	}

	@OnClick({R.id.search_titlebar_back, R.id.titlebar_search, R.id.search_input_et_delete})
	void onClick(View view) {
		if (view.getId() == R.id.search_titlebar_back) {
			finish();
		} else if (view.getId() == R.id.titlebar_search) {
			doSearch();
		} else {
			// Clearing the input drops any pending search and re-enables the field for a new
			// query. The next search() creates a fresh CompositeDisposable.
			if (mDisposable != null) {
				mDisposable.dispose();
				mDisposable = null;
			}
			mSearchInput.setText("");
			mSearchInput.setEnabled(true);
		}
	}

	private void doSearch() {
		// The text is trimmed, so input made only of spaces counts as empty and shows a toast
		// without searching.
		mSearchText = mSearchInput.getText().toString().trim();
		if (mSearchText.length() == 0) {
			T.showShortToast("Input Empty");
			return;
		}

		// Resets paging before the request: a pending request of the last search is dropped, the
		// token goes back to "", old results are cleared, and mFirst makes the response attach the
		// result adapter again.
		if (mDisposable != null) {
			mDisposable.clear();
		}
		mPageToken = "";
		mResultAdapter.clear();
		mFirst = true;
		mRefreshLayout.setEnableLoadmore(false);
		mEngine.addToSearchHistory(mSearchText);

		// The input, delete and search controls stay disabled until one of the subscriber
		// callbacks re-enables them.
		mSearchInput.setEnabled(false);
		mInputDelete.setEnabled(false);
		mSearch.setEnabled(false);

		// Detaching the history adapter leaves only the loading view on screen until results
		// arrive.
		mRecyclerView.setAdapter(null);
		showLoading();

		search();
	}

	private void search() {
		// Asks for 20 results for mSearchText starting at mPageToken. The map step runs on the io
		// scheduler because it makes a blocking network call.
		Disposable disposable = mApi.search(mSearchText, 20, mPageToken)
				.map(new Function<SearchResultBean, SearchResultBean>() {
					@Override
					public SearchResultBean apply(SearchResultBean searchResultBean) throws Exception {
						StringBuilder sb = new StringBuilder();
						List<SearchResultItemBean> items = searchResultBean.items;

						// marks the positions of channel items with 1
						int[] index = new int[items.size()];
						int position = 0;
						for (SearchResultItemBean itemBean : items) {
							if (itemBean.isChannel()) {
								sb.append(itemBean.id.channelId);
								sb.append(",");
								index[position] = 1;
							}
							position++;
						}

						// Drops the trailing comma, so channels A and B become "A,B" for a single
						// getVideoCount call.
						if (sb.length() > 0) {
							sb.deleteCharAt(sb.length() - 1);
							Call<VideoCountBean> call = mApi.getVideoCount(sb.toString(), 20);
							VideoCountBean bean = null;
							// A failed count request is only logged; bean stays null and the
							// results go on without counts.
							try {
								Response<VideoCountBean> response = call.execute();
								bean = response.body();
							} catch (Throwable t) {
								t.printStackTrace();
							}
							if (bean != null) {
								ArrayMap<String, Integer> countMap = bean.toMap();

								// index maps positions in the comma list back to items. For
								// example, items [video, channel, video] give index [0,1,0], so
								// only items.get(1) receives a count.
								for (int i = 0; i < index.length; i++) {
									if (index[i] == 1) {
										SearchResultItemBean itemBean = items.get(i);
										Integer count = countMap.get(itemBean.id.channelId);
										if (count != null) {
											itemBean.snippet.videoCount = count;
										}
									}
								}
							}
						}

						return searchResultBean;
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<SearchResultBean>() {
					@Override
					public void accept(SearchResultBean bean) {
						// The token is saved before the branch, so the next load-more continues
						// from this page.
						mPageToken = bean.nextPageToken;
						if (mFirst) {
							mFirst = false;
							// add adapter
							mRecyclerView.setAdapter(mResultAdapter);
							if (TextUtils.isEmpty(bean.nextPageToken)) {
								mRefreshLayout.setEnableLoadmore(false);
							} else {
								mRefreshLayout.setEnableLoadmore(true);
							}
							stateClear();
						} else {
							if (TextUtils.isEmpty(bean.nextPageToken)) {
								mRefreshLayout.finishLoadmoreWithNoMoreData();
							} else {
								mRefreshLayout.finishLoadmore();
							}
						}
						mSearchInput.setEnabled(true);
						mInputDelete.setEnabled(true);
						mSearch.setEnabled(true);
						// Items are appended on both branches. doSearch cleared the adapter, so a
						// first page starts a fresh list.
						mResultAdapter.addData(bean.items);
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) {
						mSearchInput.setEnabled(true);
						mInputDelete.setEnabled(true);
						mSearch.setEnabled(true);
						if (mFirst) {
							mRefreshLayout.setEnableLoadmore(false);
							showError();
						} else {
							mRefreshLayout.finishLoadmore();
						}
					}
				});

		if (mDisposable == null) {
			mDisposable = new CompositeDisposable();
		}
		mDisposable.add(disposable);
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only the keyboard's search action starts a search; returning true marks the action as
		// handled.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			doSearch();
			return true;
		}
		return false;
	}

	@Override
	public void showLoading() {
		mLoadingRoot.setVisibility(View.VISIBLE);
		mEmptyRoot.setVisibility(View.GONE);
		mErrorRoot.setVisibility(View.GONE);
	}

	@Override
	public void showError() {
		mLoadingRoot.setVisibility(View.GONE);
		mEmptyRoot.setVisibility(View.GONE);
		mErrorRoot.setVisibility(View.VISIBLE);
	}

	@Override
	public void showEmpty() {
		mLoadingRoot.setVisibility(View.GONE);
		mEmptyRoot.setVisibility(View.VISIBLE);
		mErrorRoot.setVisibility(View.GONE);
	}

	@Override
	public void stateClear() {
		mLoadingRoot.setVisibility(View.GONE);
		mEmptyRoot.setVisibility(View.GONE);
		mErrorRoot.setVisibility(View.GONE);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_search;
	}

	@Override
	public boolean showMiniPlayer() {
		return true;
	}

	@Override
	public boolean useTheme() {
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mDisposable != null) {
			mDisposable.dispose();
		}
	}

	@Override
	public void onItemRemove(int position) {
		// Position 0 is the header row, so its remove action clears the whole history and detaches
		// the list.
		if (position == 0) {
			mEngine.clearSearchHistory();
			mRecyclerView.setAdapter(null);
		} else {
			// only the header and this entry are left
			if (mHistoryAdapter.getData().size() == 2) {
				mEngine.clearSearchHistory();
				mRecyclerView.setAdapter(null);
			} else {
				// Removes the entry from both the adapter's list and the database, then redraws
				// the list.
				SearchHistory history = mHistoryAdapter.getData().remove(position);
				mEngine.removeSearchHistory(history);
				mHistoryAdapter.notifyDataSetChanged();
			}
		}
	}

	private BaseAdapter.OnItemClickListener mHistoryClick = new BaseAdapter.OnItemClickListener() {
		@Override
		public void onItemClick(int position) {
			// Position 0 is the header, not a query. Any other entry refills the input, moves the
			// cursor to the end and runs that search again.
			if (position != 0) {
				SearchHistory history = mHistoryAdapter.getDataItem(position);
				mSearchInput.setText(history.getText());
				mSearchInput.setSelection(history.getText().length());

				doSearch();
			}
		}
	};

	@Override
	public void onLoadmore(RefreshLayout refreshLayout) {
		// Uses the stored mSearchText and mPageToken, so it continues the last submitted query
		// even if the input text has changed since.
		search();
	}

	@Override
	public void onItemClick(int position) {
		SearchResultItemBean bean = mResultAdapter.getDataItem(position);

		// A channel opens the artist playlist, a video starts playback, and a playlist opens that
		// playlist.
		if (bean.isChannel()) {
			JumpUtil.jumpArtistPlaylist(this, bean.snippet.title, bean.id.channelId);
		}

		if (bean.isVideo()) {
			JumpUtil.play(this, bean.toPlaylistItem());
		}

		if (bean.isPlaylist()) {
			JumpUtil.jumpPlaylist(this, bean.snippet.title, bean.id.playlistId);
		}
	}

	@Override
	public void onItemMoreClick(int position) {
		SearchResultItemBean bean = mResultAdapter.getDataItem(position);
		ItemMoreDialog dialog = new ItemMoreDialog();
		dialog.setData(bean.toPlaylistItem());
		dialog.showAllowingStateLoss(getSupportFragmentManager());
	}
}
