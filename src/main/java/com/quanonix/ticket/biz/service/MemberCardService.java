package com.quanonix.ticket.biz.service;

import android.app.Activity;

import com.alipics.movie.shawshank.service.ShawshankService;
import com.quanonix.ticket.biz.model.BaseMo;
import com.quanonix.ticket.biz.model.GetCardOrderMo;
import com.quanonix.ticket.biz.model.MemberCardApplyPayMo;
import com.quanonix.ticket.biz.model.MemberCardGradeMo;
import com.quanonix.ticket.biz.model.MemberCardMo;
import com.quanonix.ticket.biz.model.MemberCardPreFabricatedDetailMo;
import com.quanonix.ticket.biz.model.MemberCardRechargeMo;
import com.quanonix.ticket.biz.model.MemberCardRecordMo;
import com.quanonix.ticket.biz.requestMo.MemberCardBindRequestBuilder;
import com.quanonix.ticket.common.shawshank.ShawshankCallback2;

import java.util.List;

/**
 * Each method only queues a request on the Shawshank picked by shawshankId and reports through
 * presenter. applyPayMemberCard and rechargeMemberCard also take an Activity because they go
 * through ActivityResultCallback rather than handing presenter over directly. Amounts such as
 * balance, cardCost, membershipFee and pay are strings and are passed on unchanged. The
 * implementation adds no range or null checks.
 */
public abstract class MemberCardService extends ShawshankService {

    //会员卡等级
    public abstract void getMemberCardGrades(int shawshankId, String cinemaLinkId, ShawshankCallback2<List<MemberCardGradeMo>> presenter);

    //会员卡产品详情
    public abstract void getPreFabricatedDetail(int shawshankId, String cinemaLinkId, String gradeId, ShawshankCallback2<MemberCardPreFabricatedDetailMo> presenter);


    /**
     * 会员卡申请 并支付
     *
     * @param activity             activity
     * @param payToolId            支付工具ID
     * @param cinemaLinkId         影院ID
     * @param cardNumber           卡号
     * @param cardPassword         卡密码
     * @param balance              初始金额
     * @param cardCost             需的卡费用
     * @param membershipFee        需的会员费用
     * @param gradeId              会员等级ID
     * @param usePolicyId          使用政策ID
     * @param idCard               身份证
     * @param cardMobile           手机号
     * @param cardUserName         会员姓名
     * @param presenter            presenter
     */
    public abstract void applyPayMemberCard(Activity activity, int shawshankId, String payTitle, String payToolId, String cinemaLinkId, String cardNumber, String cardPassword, String balance, String cardCost, String membershipFee, Integer consumeTimes, String gradeId, String usePolicyId, String idCard, String cardMobile, String cardUserName, String payDesc, ShawshankCallback2<MemberCardApplyPayMo> presenter);

    /**
     * 绑定会员卡
     *
     * @param requestMo 参数对象
     */
    public abstract void bindMemberCard(final int shawshankId, MemberCardBindRequestBuilder requestMo, ShawshankCallback2<String> presenter);


    /**
     * 解绑会员卡
     *
     * @param cinemaLinkId 影院ID
     * @param cardNumber   卡号
     * @param cardPassword 卡密码
     * @param presenter    presenter
     */
    public abstract void unbindMemberCard(int shawshankId, String cinemaLinkId, String cardNumber, String cardPassword, ShawshankCallback2<BaseMo> presenter);


    /**
     * 绑定的会员卡列表
     */
    public abstract void getMemberCardList(int shawshankId, String cinemaLinkId, ShawshankCallback2<List<MemberCardMo>> presenter);

    /**
     * 会员卡信息
     *
     * @param cinemaLinkId 影院ID
     * @param cardNumber   会员卡号
     * @param cardPassword 会员卡密码
     */
    public abstract void getMemberCard(int shawshankId, String cinemaLinkId, String cardNumber, String cardPassword, ShawshankCallback2<MemberCardMo> presenter);

    /**
     * 修改会员卡密码
     *
     * @param cardPassword 旧密码
     * @param newPassword  新密码
     */
    public abstract void changeMemberCardPassword(int shawshankId, String cinemaLinkId, String cardNumber, String cardPassword, String newPassword, ShawshankCallback2<BaseMo> presenter);

    /**
     * 会员卡记录
     *
     * @param cinemaLinkId 影院ID
     * @param cardNumber   卡号
     * @param recordType   记录类型
     * @param presenter    presenter
     */
    public abstract void getMemberCardRecords(int shawshankId, String cinemaLinkId, String cardNumber, String recordType, ShawshankCallback2<List<MemberCardRecordMo>> presenter);

    /**
     * 会员卡充值
     *
     * @param payToolId      支付工具ID
     * @param cinemaLinkId   影院ID
     * @param cardNumber     卡号
     * @param pay            本次充值支付金额
     * @param amountTimes    充值次数
     * @param presenter      回调函数
     */
    public abstract void rechargeMemberCard(Activity activity, int shawshankId, String payToolId, String cinemaLinkId, String cardNumber, String pay, int amountTimes , ShawshankCallback2<MemberCardRechargeMo> presenter);

    /**
     * 获取会员卡订单信息
     *
     * @param cardOrderId 会员卡订单
     * @param presenter   管理对象
     */
    public abstract void getCardOrder(int shawshankId, String cinemaLinkId, String cardOrderId, ShawshankCallback2<GetCardOrderMo> presenter);

    /**
     * The implementation calls the static ActivityResultCallback.release(), so it acts on that
     * class as a whole, not just on this service's own requests.
     */
    public abstract void release();
}
