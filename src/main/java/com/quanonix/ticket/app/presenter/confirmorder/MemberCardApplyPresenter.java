/*
 * Drives the screen for applying for a new member card. The user picks a city, then a cinema in
 * it, then a card grade, and the presenter fetches the pre-made card detail for that pair before
 * it validates the form and hands an apply bundle to the confirm step. Cinema lists, grade lists
 * and details are fetched through the callback classes of this package, which write into this
 * presenter's package-visible fields and caches and call back its show methods. Choosing a new
 * city or cinema clears the choices that depend on it.
 */
package com.quanonix.ticket.app.presenter.confirmorder;

import android.content.Intent;
import android.os.Bundle;

import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.quanonix.ticket.app.presenter.constant.IntentKeys;
import com.quanonix.ticket.app.presenter.helper.NumberFormatter;
import com.quanonix.ticket.app.presenter.vInterface.MemberCardApplyVInterface;
import com.quanonix.ticket.app.presenter.vModel.CinemaListVoEx;
import com.quanonix.ticket.app.presenter.vModel.CinemaVo;
import com.quanonix.ticket.app.presenter.vModel.CityVo;
import com.quanonix.ticket.app.presenter.vModel.GradeListVo;
import com.quanonix.ticket.app.presenter.vModel.MemberCardApplyVo;
import com.quanonix.ticket.app.presenter.vModel.MemberCardDetailVo;
import com.quanonix.ticket.app.presenter.vModel.MemberCardGradeVo;
import com.quanonix.ticket.biz.model.CinemaMo;
import com.quanonix.ticket.biz.model.CityMo;
import com.quanonix.ticket.biz.model.MemberCardGradeMo;
import com.quanonix.ticket.biz.model.MemberCardPreFabricatedDetailMo;
import com.quanonix.ticket.biz.requestMo.CinemaListRequest;
import com.quanonix.ticket.biz.service.CinemaService;
import com.quanonix.ticket.biz.service.MemberCardService;
import com.quanonix.ticket.biz.remote.CinemaServiceImpl;
import com.quanonix.ticket.biz.remote.MemberCardServiceImpl;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;
import com.quanonix.ticket.common.storage.PreferenceStore;
import com.quanonix.ticket.common.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 会员卡申请绑定
 *
 */
public class MemberCardApplyPresenter extends com.quanonix.ticket.app.presenter.base.BaseMemberCardApplyPresenter {

    @Override
    public void attachApplyView(MemberCardApplyVInterface vInterface, Bundle savedInstanceState, Intent intent) {
        // Fetched before the base attach so the service exists whatever that attach goes on to
        // call; cancelRequests calls it without a null check.
        memberCardService=(MemberCardService) ShawshankServiceManager.getSafeShawshankService(MemberCardService.class.getName(),MemberCardServiceImpl.class.getName());
        super.attachApplyView(vInterface, savedInstanceState, intent);
    }

    /**
     * All of this presenter's requests carry requestTag, so one cancel by that tag on each service
     * drops its pending cinema, grade and detail requests.
     */
    @Override
    public void cancelRequests(boolean retainInstance) {
        super.cancelRequests(retainInstance);
        memberCardService.cancel(requestTag);
        // The cinema service is created lazily by loadCinemas, so it is still null here if no
        // cinema list was ever loaded.
        if(cinemaService!=null) cinemaService.cancel(requestTag);
    }

    /**
     * The presenter's own hash is the tag passed with each of its requests.
     */
    private int requestTag = hashCode();
    private CinemaService cinemaService;
    private MemberCardService memberCardService;
    /**
     * The selections form a chain of city, cinema, grade and detail; the callbacks in this package
     * read and write the package-visible ones directly.
     */
    CityVo selectedCity;
    CinemaVo selectedCinema;
    MemberCardGradeVo selectedGrade;
    MemberCardDetailVo selectedDetail;
    /**
     * Sum computed by applyGradeDetail and carried into the apply bundle; it stays null until a
     * detail has been applied.
     */
    private String totalPrice;

    /**
     * Each cache is keyed by the String hashCode of, in turn, the city code, the cinema link id
     * and cacheKey().
     */
    HashMap<Integer ,CinemaListVoEx> cinemaCache=new HashMap<Integer, CinemaListVoEx>();
    HashMap<Integer ,GradeListVo> gradeCache=new HashMap<Integer, GradeListVo>();
    HashMap<Integer ,MemberCardDetailVo> detailCache=new HashMap<Integer,MemberCardDetailVo>();

    /**
     * Only reached from loadCinemas after its null check on selectedCity; the id lets the callback
     * tell whether the reply still belongs to the city selected.
     */
    private ShawshankCallback2<List<CinemaMo>> createCinemaCallback(){
        return new CinemaListCallback(this, selectedCity.getCityCode().hashCode()); // requestId: CityCode.hashcode

    }

    private ShawshankCallback<List<MemberCardGradeMo>> createGradeCallback(){
        return new GradeListCallback(this, selectedCinema.getCinemaLinkId().hashCode()); // requestId: CinemaId.hashcode
    }

    /**
     * cacheKey is read when the request is made, so if the cinema or grade changes before the
     * reply, the hashes differ and the reply is only cached.
     */
    private ShawshankCallback<MemberCardPreFabricatedDetailMo> createDetailCallback(){
        return new CardPreFabricatedDetailCallback(this, cacheKey().hashCode());// requestId: cacheKey.hashcode
    }

    /**
     * On restore, a cinema already held is kept and otherwise read from saved state; on a fresh
     * start it comes from the intent. readSelectedCity then reads the stored city. If that city is
     * non-empty and differs from an earlier selectedCity, the cinema read here is cleared.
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
    protected void showSelectedCinema() {
        if(selectedCinema!=null) getView().selectCienma(selectedCinema.getName());
    }

    @Override
    public Intent createBindIntent() {
        // Null when no view is attached, so callers have to handle a missing intent.
        return isViewAttached() ? getView().getGoToMemberBindIntent() : null;
    }

    @Override
    public void loadCinemas() {
        if(selectedCity!=null){
            // A city whose list is already cached is shown at once, without a request.
            if(!cinemaCache.containsKey(selectedCity.getCityCode().hashCode())){
                if(cinemaService==null){

                    // Registered and fetched on first use, then kept for later loads and for
                    // cancelRequests.
                    ShawshankServiceManager.registerShawshankService(CinemaService.class.getName(), CinemaServiceImpl.class.getName(), true);
                    cinemaService=(CinemaService)ShawshankServiceManager.getShawshankService(CinemaService.class.getName());
                }
                // Only the city code filters the list; the other two request fields are left null.
                CinemaListRequest cinemaListRequest = new CinemaListRequest(selectedCity.getCityCode(), null, null);
                cinemaService.getCinemaList(requestTag, cinemaListRequest, createCinemaCallback());
            }else{
                showCinemaList(cinemaCache.get(selectedCity.getCityCode().hashCode()).getListCinemaName());
            }
        }
    }

    @Override
    public void loadGrades() {
        if(selectedCinema!=null){
            if(!gradeCache.containsKey(selectedCinema.getCinemaLinkId().hashCode())){
                // GradeListCallback caches the reply and shows it if this cinema is still
                // selected.
                memberCardService.getMemberCardGrades(requestTag,selectedCinema.getCinemaLinkId(),createGradeCallback());
            }else{
                showGradeList(gradeCache.get(selectedCinema.getCinemaLinkId().hashCode()).gradeNames);
            }
        }
    }

    /**
     * Reads the city saved in preferences. Only when both its code and name are non-empty and the
     * code differs from the current city does it replace the city. Replacing an earlier city then
     * clears the cinema, grade and detail, which belong to the old city.
     */
    @Override
    public void readSelectedCity() {
        CityMo cityMo = new CityMo();
        cityMo.cityCode = PreferenceStore.getInstance(getView().getActivity()).getString("selectCityCode");
        cityMo.cityName = PreferenceStore.getInstance(getView().getActivity()).getString("selectCityName ");
        if(!CommonUtils.getInstance().isEmpty(cityMo.cityCode)&&! CommonUtils.getInstance().isEmpty(cityMo.cityName)){
            if(selectedCity==null||(selectedCity!=null && !selectedCity.getCityCode().equals(cityMo.cityCode)) ){
                if(selectedCity!=null) resetSelection(true,true); // the first city keeps the cinema handed in
                this.selectedCity=new CityVo(cityMo);
            }
        }
        if(isViewAttached()) getView().selectLocation(selectedCity.getCityName());
    }

    @Override
    public void onApplySuccess() {

    }

    /**
     * Opens the city choice.
     */
    @Override
    public void gotoSelectCity() {
        if(isViewAttached()) getView().gotoSelectCity();
    }

    /**
     * cinemaIndex indexes the cached cinema list of the current city. An index that is out of range,
     * or a list not yet cached, is ignored. Choosing the cinema already selected changes nothing,
     * so its grade and detail stay. A new cinema clears grade and detail but keeps the city.
     */
    @Override
    public void onCinemaSelected(int cinemaIndex) {
        if(selectedCity!=null&& cinemaCache.containsKey(selectedCity.getCityCode().hashCode())
                &&0<=cinemaIndex&& cinemaIndex <cinemaCache.get(selectedCity.getCityCode().hashCode()).getCinemaVos().size()){
            // Cinemas are compared by link id rather than by object, so picking the same cinema
            // out of a reloaded list still keeps its grade and detail.
            if((selectedCinema==null || (selectedCinema!=null && !selectedCinema.getCinemaLinkId().equals(cinemaCache.get(selectedCity.getCityCode().hashCode()).getCinemaVos().get(cinemaIndex).getCinemaLinkId())))){
                selectedCinema=cinemaCache.get(selectedCity.getCityCode().hashCode()).getCinemaVos().get(cinemaIndex);
                // Only the grade and the detail are cleared, and the view is handed a null detail.
                resetSelection(false,true);
                if(isViewAttached()) {
                    getView().selectCienma(selectedCinema.getName());
                    // The bind layout shows only for a cinema whose canBindCard is true.
                    updateBindLayout();
                }
            }
        }
    }

    /**
     * resetCinema and resetGrade choose which choices to clear and blank in the view. The detail
     * is cleared in every case, and the view then receives null for it.
     */
    private void resetSelection(boolean resetCinema,boolean resetGrade){
        if(resetCinema){
            selectedCinema = null;
            getView().selectCienma("");
        }
        if(resetGrade){
            selectedGrade = null;
            getView().selectType("");
        }
        selectedDetail=null;
        getView().obtainMemberCardPreFabrivateDetail(selectedDetail);
    }

    private void updateBindLayout() {
        if(isViewAttached()) {
            if((selectedCinema!=null) && selectedCinema.canBindCard()) {
                getView().showBindLayout(true);
            } else {
                getView().showBindLayout(false);
            }
        }
    }

    @Override
    public void onCardTypeSelected(int position) {
        // A position outside the cached grade list of the selected cinema, or a list not loaded
        // yet, is ignored. Choosing any valid grade, the same one included, fetches or reapplies
        // its detail.
        if(isViewAttached() && selectedCinema!=null && gradeCache.containsKey(selectedCinema.getCinemaLinkId().hashCode())&&  0<=position &&position<gradeCache.get(selectedCinema.getCinemaLinkId().hashCode()).grades.size() )
        {
            selectedGrade=gradeCache.get(selectedCinema.getCinemaLinkId().hashCode()).grades.get(position);
            getView().selectType(selectedGrade.getGradeDesc());
            requestGradeDetail();
        }
    }

    private void requestGradeDetail(){
        if(selectedCinema!=null && selectedGrade!=null){
            // A cached detail for this pair is applied at once; otherwise the callback applies it
            // on arrival, but only if the key still matches.
            if(!detailCache.containsKey(cacheKey().hashCode())){
                memberCardService.getPreFabricatedDetail(requestTag,selectedCinema.getCinemaLinkId(),selectedGrade.getGradeId(),createDetailCallback());
            }
            else{
                selectedDetail=detailCache.get(cacheKey().hashCode());
                applyGradeDetail(selectedDetail);
            }
        }
    }

    /**
     * Joins cinema link id and grade id with an underscore; link id 12 and grade 3 give "12_3".
     * With either choice missing the key is empty. Detail requests and the detail cache use its
     * hash.
     */
    final String cacheKey(){
        return selectedCinema!=null && selectedGrade!=null ?selectedCinema.getCinemaLinkId()+"_"+selectedGrade.getGradeId() :"";
    }

    @Override
    public void submitApply(String firstPassStr, String secondPassStr, String phone, String cardNo, String memberName) {
        if( isViewAttached() ) {
            // Checks run in order and only the first failure is reported: the password, phone,
            // name and id card, then each selection from city down to detail.
            if( CommonUtils.getInstance().isEmpty(firstPassStr) ){ // input first time empty
                getView().passIsEmpty();
            }else if(CommonUtils.getInstance().isSimplePassword(firstPassStr)){ //input first time is simple pwd
                getView().passIsSimple();
            }else if(!CommonUtils.getInstance().isEqual(firstPassStr,secondPassStr)){  //input twice  not equal
                getView().passIsNotSame();
            }else if( CommonUtils.getInstance().isEmpty(phone) ){
                getView().phoneNumIsNull();
            }else if( CommonUtils.getInstance().isEmpty(memberName) ){
                getView().memberNameIsNull();
            }else if( CommonUtils.getInstance().isEmpty(cardNo) ){
                getView().idCardIsNull();
            }else if( selectedCity ==null  ){
                getView().selectCityIsNull();
            }else if( selectedCinema ==null  ){
                getView().selectCinemaIsNull();
            }else if( selectedGrade ==null  ){
                getView().memberCardGradeIsNull();
            }else if( selectedDetail ==null  ){
                getView().memberCardGradeInfoIsNull();
            }else{
                // Past the checks every selection is non-null, so cost, membership, minimum charge
                // and card number all come from the detail fetched for this cinema and grade.
                MemberCardApplyVo memberCardApplyVo=new MemberCardApplyVo();
                memberCardApplyVo.cinemaLinkId=selectedCinema.getCinemaLinkId();
                memberCardApplyVo.cardMobile=phone;
                memberCardApplyVo.cinemaName=selectedCinema.getName();
                memberCardApplyVo.gradeId=selectedGrade.getGradeId();
                memberCardApplyVo.gradeDesc=selectedGrade.getGradeDesc();
                memberCardApplyVo.chargeFlg=selectedDetail.getChargeFlg();
                memberCardApplyVo.idCardNo=cardNo;
                memberCardApplyVo.pass=firstPassStr;
                memberCardApplyVo.cardCost=selectedDetail.getCardCost();
                memberCardApplyVo.memberShip=selectedDetail.getMemberShip();
                memberCardApplyVo.minChargeAmount=selectedDetail.getMinChargeAmount();
                memberCardApplyVo.valiDate=selectedDetail.getValiDate();
                // Comes from the last applyGradeDetail, which summed the detail's three amounts.
                memberCardApplyVo.totalPrice=totalPrice;
                memberCardApplyVo.cardNumber= selectedDetail.getCardNumber();
                memberCardApplyVo.memberName=memberName;
                memberCardApplyVo.consumeTimes=-1;
                memberCardApplyVo.usePolicyId=selectedDetail.getUsePolicyId();
                final Bundle bundle = new Bundle();
                bundle.putSerializable("memberCardApplyVo", memberCardApplyVo);
                getView().goToApplyConfirm(bundle);
            }
        }
    }

    @Override
    public Bundle buildApplyBundle(Bundle bundle) {
        // Only the cinema is saved; readIntent reads it back from saved state under the same key.
        bundle.putSerializable(IntentKeys.selectCinema,selectedCinema);
        return  bundle;
    }

    /**
     * The names reach the view in a bundle under "selectItemList"; onCinemaSelected later takes
     * the chosen index into the cached list.
     */
    void showCinemaList(ArrayList<String> cinemaNames){
        if(isViewAttached()){
            final Bundle bundle=new Bundle();
            bundle.putStringArrayList("selectItemList", cinemaNames);
            getView().obtainCinema(bundle);
        }
    }

    void showGradeList(ArrayList<String> gradeNames){
        if(isViewAttached()){
            final Bundle bundle=new Bundle();
            bundle.putStringArrayList("selectItemList", gradeNames);
            getView().obtainGrades(bundle);
        }
    }

    /**
     * Each amount is parsed to an int, and any amount that parses to -1 is left out of the sum.
     * Cost 20, membership parsed as -1 and minimum charge 100 give totalPrice "120". With no view
     * attached, neither the total nor the view is updated.
     */
    void applyGradeDetail(MemberCardDetailVo detailVo){
        if(isViewAttached()){
            int cardCost=NumberFormatter.getInstance().parseIntOrDefault(detailVo.getCardCost());
            int membership=NumberFormatter.getInstance().parseIntOrDefault(detailVo.getMemberShip());
            int minChargeAmount=NumberFormatter.getInstance().parseIntOrDefault(detailVo.getMinChargeAmount());
            int cardTotal=0;
            if(cardCost!=-1){cardTotal+=cardCost;}
            if(membership!=-1){cardTotal+=membership;}
            if(minChargeAmount!=-1){cardTotal+=minChargeAmount;}

            totalPrice=String.valueOf(cardTotal);
            getView().obtainMemberCardPreFabrivateDetail(detailVo);
        }
    }

}
