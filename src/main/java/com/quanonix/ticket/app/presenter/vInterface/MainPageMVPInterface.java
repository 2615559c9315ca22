/*
 * Contract for the app's main shell. Fragments and the bottom bar are addressed by int index, next
 * to city setup and a city-switch dialog.
 */
package com.quanonix.ticket.app.presenter.vInterface;

import android.os.Bundle;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

public interface MainPageMVPInterface extends MvpLceView {

    /** 初始化视图 **/
    void initView();

    /** 跳转到下个页面 **/
    void pageSkip(Bundle bundle);

    /** 初始化Fragment **/
    void initFragment(int index);

    /** 初始化底部栏 **/
    void initToolBar(int currentIndex);

    /** 初始化城市选项 **/
    void initCity();

    void showSwitchCityDialog();

    /** 选中Fragment **/
    void selectFragment(int index);

}
