/*
 * Drives the screen for binding a member card the user already holds. The user picks a city, then
 * a cinema, and the form takes the shape that cinema asks for before the bind request is sent.
 * Cinema lists come through BindCinemaListCallback and are cached per hash of the city code, while
 * the bind result reaches the view through a single BindCallback kept for the presenter's life.
 * The fields shown and the fields validateInput demands both follow the selected cinema's
 * needInputName, needInputMobile and needIdCard flags, and the apply layout follows canApply.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import android.content.Intent;
import android.os.Bundle;

import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.quanonix.ticket.app.presenter.constant.IntentKeys;
import com.quanonix.ticket.app.presenter.vInterface.MemberCardBindVInterface;
import com.quanonix.ticket.app.presenter.vModel.CinemaListVoEx;
import com.quanonix.ticket.app.presenter.vModel.CinemaVo;
import com.quanonix.ticket.app.presenter.vModel.CityVo;
import com.quanonix.ticket.biz.model.CinemaMo;
import com.quanonix.ticket.biz.model.CityMo;
import com.quanonix.ticket.biz.requestMo.MemberCardBindRequestBuilder;
import com.quanonix.ticket.biz.service.CinemaService;
import com.quanonix.ticket.biz.service.MemberCardService;
import com.quanonix.ticket.biz.remote.CinemaServiceImpl;
import com.quanonix.ticket.biz.remote.MemberCardServiceImpl;
import com.quanonix.ticket.biz.requestMo.CinemaListRequest;
import com.quanonix.ticket.common.storage.PreferenceStore;
import com.quanonix.ticket.common.util.CommonUtils;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 已有会员卡绑定
 */
public class MemberCardBindPresenter extends com.quanonix.ticket.app.presenter.base.BaseMemberCardBindPresenter {

    /**
     * Both services and the shared bind callback are set before the base attach. Afterwards, the
     * apply layout, input fields and cinema name are refreshed from whatever cinema is then selected.
     */
    @Override
    public void attachBindView(MemberCardBindVInterface vInterface, Bundle savedInstanceState, Intent intent) {
        cinemaService=(CinemaService)ShawshankServiceManager.getSafeShawshankService(CinemaService.class.getName(), CinemaServiceImpl.class.getName());
        memberCardService=(MemberCardService)ShawshankServiceManager.getSafeShawshankService(MemberCardService.class.getName(),MemberCardServiceImpl.class.getName());
        ensureBindCallback();
        super.attachBindView(vInterface, savedInstanceState, intent);
        updateApplyLayout();
        updateInputFields();
        if(selectedCinema!=null) getView().selectCienma(selectedCinema.getName());
    }

    @Override
    public void cancelRequests(boolean retainInstance) {
        super.cancelRequests(retainInstance);
        // Both services are set in attachBindView, which has to run before this.
        memberCardService.cancel(requestTag);
        cinemaService.cancel(requestTag);
    }
    /**
     * The presenter's own hash is the tag on every cinema and bind request, so cancelRequests can
     * drop them by tag.
     */
    private int requestTag = hashCode();
    private CinemaService cinemaService;
    private MemberCardService memberCardService;
    CityVo selectedCity;
    /**
     * No callback reads or writes this field, unlike selectedCity and cinemaCache, which
     * BindCinemaListCallback uses.
     */
    private CinemaVo selectedCinema;
    /**
     * Created once by ensureBindCallback and reused for every bind request.
     */
    private ShawshankCallback2<String> bindCallback;
    HashMap<Integer ,CinemaListVoEx> cinemaCache=new HashMap<Integer, CinemaListVoEx>();

    /**
     * Only reached from loadCinemas after its null check on selectedCity; the id lets the callback
     * tell whether the reply still belongs to the city selected.
     */
    private ShawshankCallback2<List<CinemaMo>> createCinemaCallback(){
        return new BindCinemaListCallback(this, selectedCity.getCityCode().hashCode()); // requestId: CityCode.hashcode
    }

    /**
     * If attach runs again on the same presenter, the existing callback is kept.
     */
    private void ensureBindCallback(){
        if(bindCallback==null){
            bindCallback=new BindCallback(this);
        }
    }

    private void updateApplyLayout() {
        if( isViewAttached() ) {
            // The apply layout shows only when a cinema is chosen and its canApply is true; with
            // no cinema it is hidden.
            if((selectedCinema!=null) && selectedCinema.canApply()) {
                getView().showApplyLayout(true);
            }else{
                getView().showApplyLayout(false);
            }
        }
    }

    /**
     * Each field is shown only when a cinema is selected and that cinema asks for it; with no
     * cinema all three are hidden.
     */
    private void updateInputFields(){
        if(isViewAttached()) {
            if((selectedCinema != null) && selectedCinema.needInputName()) {
                getView().showMemberName(true);
            } else {
                getView().showMemberName(false);
            }

            if((selectedCinema != null) && selectedCinema.needInputMobile()) {
                getView().showMobile(true);
            } else {
                getView().showMobile(false);
            }

            if((selectedCinema != null) && selectedCinema.needIdCard()) {
                getView().showIdCard(true);
            } else {
                getView().showIdCard(false);
            }
        }
    }

    /**
     * The names go to the view under "selectItemList", the same key the apply screen uses.
     */
    void showCinemaList(ArrayList<String> cinemaNames){
        if(isViewAttached()){
            final Bundle bundle=new Bundle();
            bundle.putStringArrayList("selectItemList", cinemaNames);
            getView().obtainCinema(bundle);
        }
    }

    /**
     * On restore, a cinema already held is kept; otherwise it comes from saved state or the
     * intent. readSelectedCity then clears it if the stored city differs from an earlier one.
     */
    @Override
    protected void readIntent(Bundle savedInstanceState, Intent data) {
        if(savedInstanceState!=null) {
            if(selectedCinema==null) selectedCinema = (CinemaVo) savedInstanceState.get(IntentKeys.selectCinema);
        }else if(data!=null){
            selectedCinema=(CinemaVo) data.getSerializableExtra(IntentKeys.selectCinema);
        }
        readSelectedCity();
    }

    @Override
    public void gotoSelectCity() {
        if( isViewAttached() ) getView().gotoSelectCity();
    }

    @Override
    public void loadCinemas() {
        if(selectedCity!=null) {
            // A city whose list is cached shows it without a request; for any other city the
            // request goes through BindCinemaListCallback.
            if (!cinemaCache.containsKey(selectedCity.getCityCode().hashCode())) {
                // Only the city code filters the list; the other request fields stay null.
                CinemaListRequest cinemaListRequest = new CinemaListRequest(selectedCity.getCityCode(), null, null);
                cinemaService.getCinemaList(requestTag, cinemaListRequest, createCinemaCallback());
            } else {
                showCinemaList(cinemaCache.get(selectedCity.getCityCode().hashCode()).getListCinemaName());
            }
        }
    }

    /**
     * Replaces the city only when both stored values are non-empty and the code differs. A change
     * from an earlier city clears only the cinema.
     */
    @Override
    public void readSelectedCity() {
        CityMo cityMo = new CityMo();
        cityMo.cityCode = PreferenceStore.getInstance(getView().getActivity()).getString("selectCityCode");
        cityMo.cityName = PreferenceStore.getInstance(getView().getActivity()).getString("selectCityName ");
        if(!CommonUtils.getInstance().isEmpty(cityMo.cityCode)&& !CommonUtils.getInstance().isEmpty(cityMo.cityName)){
            if(selectedCity==null ||(selectedCity!=null && !selectedCity.getCityCode().equals(cityMo.cityCode)) ){
                if(selectedCity!=null) clearCinema(); // the first city keeps the cinema handed in
                this.selectedCity=new CityVo(cityMo);
            }
        }
        if(isViewAttached()) getView().selectLocation(selectedCity.getCityName());
    }

    /**
     * Blanks the cinema and its name in the view; the city and the cinema cache are kept.
     */
    private void clearCinema(){
        selectedCinema = null;
        getView().selectCienma("");
    }

    /**
     * cinemaIndex indexes the cached cinema list. Unlike the apply screen, choosing the same cinema
     * again still refreshes the view.
     */
    @Override
    public void onCinemaSelected(int cinemaIndex) {
        if(selectedCity!=null&&cinemaCache.containsKey(selectedCity.getCityCode().hashCode())
                &&0<=cinemaIndex&&cinemaIndex<cinemaCache.get(selectedCity.getCityCode().hashCode()).getCinemaVos().size()){
            selectedCinema = cinemaCache.get(selectedCity.getCityCode().hashCode()).getCinemaVos().get(cinemaIndex);
            if (isViewAttached()) {
                getView().selectCienma(selectedCinema.getName());
                updateApplyLayout();
                // The layout and fields are refreshed for the new cinema, so the visible inputs
                // match what validateInput will demand.
                updateInputFields();
            }
        }
    }

    @Override
    public void onBindSuccess() {
    }

    @Override
    public void bindCard(String cardNum, String password, String memberName, String idCardNo, String mobile) {
        if( isViewAttached() ) {
            // validateInput has already told the view which check failed, so nothing more is done
            // here.
            if( !validateInput(cardNum, password, memberName, idCardNo, mobile) ) {
                return;
            }
            // validateInput fails when no cinema is selected, so selectedCinema is set here. The
            // optional fields are passed as entered, even those the cinema does not ask for.
            MemberCardBindRequestBuilder memberCardBindRequest = new MemberCardBindRequestBuilder(
                    selectedCinema.getCinemaLinkId(),
                    cardNum,
                    password,
                    memberName,
                    idCardNo,
                    mobile);
            // The shared bindCallback reports start, success and failure to the view.
            memberCardService.bindMemberCard(requestTag,memberCardBindRequest,bindCallback);
        }
    }

    @Override
    public Intent createApplyIntent(){
        // Null when no view is attached.
        return isViewAttached() ? getView().getGoToApplyIntentBase() : null;
    }

    @Override
    public Bundle buildBindBundle(Bundle bundle) {
        // Only the cinema is saved; readIntent restores it under this key.
        bundle.putSerializable(IntentKeys.selectCinema, selectedCinema);
        return bundle;
    }

    /**
     * Returns false without any view message when no cinema is selected. Otherwise the checks run
     * card number, password, then name, id card and mobile, each of the last three only when the
     * cinema needs it. Only the first failure is reported.
     */
    private boolean validateInput(String cardNum, String password, String memberName, String idCardNo, String mobile){
        boolean success=false;
        if( selectedCinema != null ) {
            if( CommonUtils.getInstance().isEmpty(cardNum) ) { //empty membercard number
                getView().memberCardNumIsEmpty();
            } else if( CommonUtils.getInstance().isEmpty(password) ) { //empty password
                getView().passIsEmpty();
            } else if( selectedCinema.needInputName() && CommonUtils.getInstance().isEmpty(memberName) ) { //need member name and the name is empty
                getView().needMemberName();
            } else if( selectedCinema.needIdCard() && CommonUtils.getInstance().isEmpty(idCardNo) ) { // need id card, but it is empty
                getView().needIdCarNum();
            } else if( selectedCinema.needInputMobile() && CommonUtils.getInstance().isEmpty(mobile) ) { // need mobile but it is empty
                getView().needPhone();
            } else {
                success=true;
            }
        }
        return success;
    }
}
