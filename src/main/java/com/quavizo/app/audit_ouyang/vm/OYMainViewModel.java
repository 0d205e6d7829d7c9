/*
 * Sends the market pages' requests: the template, rentals and orders, games and favourites,
 * trading, welfare and the home pages. Each method turns its arguments into a map of string
 * parameters and passes it, with the caller's callback, to post from BaseViewModel; the callback's
 * type argument names the reply bean. pageParams builds the shared page, page_count and type form.
 * No state is kept between calls. The exception is authAutoLogin, which writes its reply into
 * UserManager instead of handing it to a caller.
 */
package com.quavizo.app.audit_ouyang.vm;

import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.audit_ouyang.data.AccountVo;
import com.quavizo.app.audit_ouyang.data.CardVo;
import com.quavizo.app.audit_ouyang.data.CouponNavigationListVo;
import com.quavizo.app.audit_ouyang.data.CouponVo;
import com.quavizo.app.audit_ouyang.data.FrontPageVo;
import com.quavizo.app.audit_ouyang.data.MainGameOrder;
import com.quavizo.app.audit_ouyang.data.OYGamePartCouponListVo;
import com.quavizo.app.audit_ouyang.data.OYMianOrderListVo;
import com.quavizo.app.audit_ouyang.data.OYRentListVo;
import com.quavizo.app.audit_ouyang.data.OYTradeGoodDetailInfoVo;
import com.quavizo.app.audit_ouyang.data.OyMyFavouriteGameListVo;
import com.quavizo.app.audit_ouyang.data.TemplateInitBean;
import com.quavizo.app.base.BaseViewModel;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.game.GameDataVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.game.detail.GameActivityListVo;
import com.quavizo.app.core.data.model.game.detail.GameFavoriteVo;
import com.quavizo.app.core.data.model.transaction.CollectionBeanVo;
import com.quavizo.app.core.data.model.transaction.PayBeanVo;
import com.quavizo.app.core.data.model.transaction.TradeGoodInfoListVo;
import com.quavizo.app.core.data.model.transaction.TradeGoodInfoListVo1;
import com.quavizo.app.core.data.model.transaction.TradeMainGoodFindVo;
import com.quavizo.app.core.data.model.transaction.TradeMainGoodInfoListVo1;
import com.quavizo.app.core.data.model.user.PayInfoVo;
import com.quavizo.app.core.data.model.user.VipInfoVo;
import com.quavizo.app.core.data.model.welfare.MyGiftCardListVo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import account.UserManager;
import callback.HttpCallback;

/**
 * The view model of the market pages.
 */
public class OYMainViewModel extends BaseViewModel {

    /**
     * The market template: the tab pages and the app-wide settings.
     */
    public void templateInit(HttpCallback<TemplateInitBean> callback) {
        // The template needs no parameters, so an empty map is posted.
        post("market/template", new HashMap<>(), callback);
    }

    // Orders and rentals

    /**
     * Orders a game account for hire_hour (1-5 hours, 5 = 10 hours, 10 = a day); the reply names
     * the order's pay page.
     */
    public void marketGetAccount(int gameid, int hireHour, int payType, HttpCallback<PayInfoVo> callback) {
        HashMap<String, String> params = new HashMap<>();
        // All three ints are sent as decimal strings; a hireHour of 10, which asks for a whole
        // day, goes out as "10".
        params.put("gameid", String.valueOf(gameid));
        params.put("hire_hour", String.valueOf(hireHour));
        params.put("pay_type", String.valueOf(payType));
        post("order/rentGame", params, callback);
    }

    /**
     * Orders a trade good for hire_hour, as a game is rented; the reply names the order's pay page.
     */
    public void buyTradeGood(String gid, int hireHour, int payType, HttpCallback<PayBeanVo> callback) {
        HashMap<String, String> params = new HashMap<>();
        // The good's id is already a string and goes out unchanged.
        params.put("gid", gid);
        params.put("hire_hour", String.valueOf(hireHour));
        params.put("pay_type", String.valueOf(payType));
        post("order/buyGood", params, callback);
    }

    /**
     * Orders a main trade good for hire_hour at the amount the page shows; the reply names the
     * order's pay page.
     */
    public void getTradeOrder(String tradeId, int payType, int hireHour, float amount, HttpCallback<MainGameOrder> callback) {
        // Note the argument order: payType comes before hireHour here, the reverse of
        // marketGetAccount and buyTradeGood.
        HashMap<String, String> params = new HashMap<>();
        params.put("trade_id", tradeId);
        params.put("pay_type", String.valueOf(payType));
        params.put("hire_hour", String.valueOf(hireHour));
        // String.valueOf(float) decides the amount's text: 12.5f becomes "12.5", 10f becomes
        // "10.0", and values of ten million or more switch to exponent form, such as "1.0E7".
        params.put("amount", String.valueOf(amount));
        post("order/mainGood", params, callback);
    }

    /**
     * One page of the user's rented accounts: type 1 the current ones, 2 the expired ones.
     */
    public void getAccountLog(int page, int pageCount, int type, HttpCallback<OYRentListVo> callback) {
        // type passes straight through to pageParams; pageCount is the page size.
        post("order/rentList", pageParams(page, pageCount, type), callback);
    }

    /**
     * One page of the user's paid orders: type 1 the current ones, 2 the expired ones.
     */
    public void orderList(int page, int pageCount, int type, HttpCallback<OYMianOrderListVo> callback) {
        post("order/list", pageParams(page, pageCount, type), callback);
    }

    /**
     * Always fills all three keys; for example, page 2, pageCount 20 and type 1 give page=2,
     * page_count=20, type=1. Callers with no filter pass 0 as type, so type=0 is still sent. Each
     * call returns a new mutable map, which lets getCoupon and searchGame add keys to it.
     */
    private static HashMap<String, String> pageParams(int page, int pageCount, int type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("page_count", String.valueOf(pageCount));
        params.put("type", String.valueOf(type));
        return params;
    }

    // Game detail, game hall and game favourites

    /**
     * A game's detail, with whether the logged-in user favourites it.
     */
    public void getGameInfoPartBase(int gameid, HttpCallback<GameDataVo> callback) {
        // The int id is sent as its decimal string.
        post("game/info", Collections.singletonMap("gameid", String.valueOf(gameid)), callback);
    }

    /**
     * Favourites the game, or un-favourites it when it already is; the reply's action says which.
     */
    public void setGameUnFavorite(int gameId, HttpCallback<GameFavoriteVo> callback) {
        // The same request both adds and removes, so two calls in a row end where they began.
        post("game/favorite", Collections.singletonMap("gameid", String.valueOf(gameId)), callback);
    }

    /**
     * An account name that is free to claim.
     */
    public void getAccount(HttpCallback<AccountVo> callback) {
        // No parameters are sent; the reply alone carries the offered name.
        post("user/getAccount", new HashMap<>(), callback);
    }

    /**
     * Registers the claimed account name with a password.
     */
    public void userNameRegister(String account, String password, HttpCallback<BaseResponseVo> callback) {
        HashMap<String, String> params = new HashMap<>();
        // The name is sent under the key username, though the argument is called account.
        params.put("username", account);
        params.put("password", password);
        post("user/nameRegister", params, callback);
    }

    /**
     * One page of the logged-in user's favourite games.
     */
    public void getMyFavouriteGameData(int page, int pageCount, HttpCallback<OyMyFavouriteGameListVo> callback) {
        // pageParams adds type=0 here because it always writes a type.
        post("game/favouriteList", pageParams(page, pageCount, 0), callback);
    }

    /**
     * One page of the games in the server's order: type 0 all of them, 1 the recommended ones.
     */
    public void getGameList(int page, int pageCount, int type, HttpCallback<GameListVo> callback) {
        // type goes through unchanged, so values other than 0 and 1 reach the server as they are.
        post("game/list", pageParams(page, pageCount, type), callback);
    }

    // Trading

    /**
     * One page of trade goods: the params name the game ("gameid", all games without it), the
     * order ("orderby" price_up / price_down, or the "trends" scene) and the page.
     */
    public void getTradeGoodList(Map<String, String> params, HttpCallback<TradeGoodInfoListVo1> callback) {
        // Nothing is added to the caller's map here, so paging keys such as page must already be
        // in it.
        post("trade/goodsList", params, callback);
    }

    /**
     * One page of main trade goods, with the params of getTradeGoodList ("orderby" newest too).
     */
    public void marketGoodsList(Map<String, String> params, HttpCallback<TradeMainGoodInfoListVo1> callback) {
        // Posted as given, like getTradeGoodList, but to the main goods endpoint.
        post("trade/mainGoodsList", params, callback);
    }

    public void getTradeGoodDetail(String gid, HttpCallback<OYTradeGoodDetailInfoVo> callback) {
        post("trade/goodDetail", Collections.singletonMap("gid", gid), callback);
    }

    /**
     * Collects the trade good for the user, or uncollects it when it is collected already.
     */
    public void setCollectionGood(String gid, HttpCallback<CollectionBeanVo> callback) {
        post("trade/collect", Collections.singletonMap("gid", gid), callback);
    }

    public void tradeFind(String tradeId, HttpCallback<TradeMainGoodFindVo> callback) {
        // Looks the main good up by its trade_id, the same id that getTradeOrder orders with.
        post("trade/mainFind", Collections.singletonMap("trade_id", tradeId), callback);
    }

    /**
     * One page of the user's trade records: type 1 the goods they collected, 2 their trades.
     */
    public void getTradeRecordList(int type, int page, int pageCount, HttpCallback<TradeGoodInfoListVo> callback) {
        // type comes first in this signature but goes into the third position of pageParams.
        post("trade/records", pageParams(page, pageCount, type), callback);
    }

    /**
     * Deletes the user's trade record of the good (type 2), or uncollects it (type 1).
     */
    public void deleteTradeRecord(int type, String gid, HttpCallback<BaseResponseVo> callback) {
        HashMap<String, String> params = new HashMap<>();
        // type takes the values of getTradeRecordList.
        params.put("type", String.valueOf(type));
        params.put("gid", gid);
        post("trade/deleteRecord", params, callback);
    }

    // Welfare: coupons, gift cards, game gifts and activities, VIP

    /**
     * One page of the coupons of every game.
     */
    public void getCoupon(int page, HttpCallback<CouponVo> callback) {
        // Delegates with an empty genre, so both overloads send the same four keys.
        getCoupon(page, "", callback);
    }

    /**
     * One page of the coupons of the games of one genre (every genre when it is empty).
     */
    public void getCoupon(int page, String genre, HttpCallback<CouponVo> callback) {
        // The page size is fixed at 10 and type at 0. genre is added to the map from pageParams,
        // giving page, page_count=10, type=0 and genre.
        HashMap<String, String> params = pageParams(page, 10, 0);
        params.put("genre", genre);
        post("welfare/coupons", params, callback);
    }

    /**
     * The coupon categories: every genre and first "全部".
     */
    public void getCouponNavigation(HttpCallback<CouponNavigationListVo> callback) {
        post("welfare/couponNavigation", new HashMap<>(), callback);
    }

    /**
     * One page of the gift cards of every game.
     */
    public void getCard(int page, HttpCallback<CardVo> callback) {
        // Uses the same fixed page size of 10 as the coupons, but sends no genre key.
        post("welfare/cards", pageParams(page, 10, 0), callback);
    }

    /**
     * The gift cards of one game.
     */
    public void getGameCard(int gameid, HttpCallback<CardVo> callback) {
        // Same endpoint as getCard, but only gameid is sent, with no paging keys.
        post("welfare/cards", Collections.singletonMap("gameid", String.valueOf(gameid)), callback);
    }

    /**
     * Gives the user a code of the gift card; the message names it.
     */
    public void receiveCard(int cardId, HttpCallback<BaseResponseVo> callback) {
        // The card id is sent as card_id in decimal.
        post("welfare/receiveCard", Collections.singletonMap("card_id", String.valueOf(cardId)), callback);
    }

    /**
     * One page of the gift cards the user received, the latest first.
     */
    public void getMyGiftCardList(int page, int pageCount, HttpCallback<MyGiftCardListVo> callback) {
        // Here the caller picks the page size, unlike the fixed 10 in getCard.
        post("welfare/myCards", pageParams(page, pageCount, 0), callback);
    }

    /**
     * A game's coupons and recharge cards.
     */
    public void gameinfoPartCoupon(int gameid, HttpCallback<OYGamePartCouponListVo> callback) {
        post("welfare/gameCoupons", Collections.singletonMap("gameid", String.valueOf(gameid)), callback);
    }

    /**
     * A game's activities, the newest first.
     */
    public void getGameActivityList(int gameid, HttpCallback<GameActivityListVo> callback) {
        post("welfare/activities", Collections.singletonMap("gameid", String.valueOf(gameid)), callback);
    }

    /**
     * The user's VIP level and growth, with the levels and their privileges.
     */
    public void getVipInfo(HttpCallback<VipInfoVo> callback) {
        post("welfare/vip", new HashMap<>(), callback);
    }

    // Home pages, front page and game search

    /**
     * The modules of a market page: the front page reads them as MarketPageBean, the home pages
     * as MarketPageBean1.
     */
    public void getMarketPage(String pageId, HttpCallback<?> callback) {
        // The callback's type is left open, so each caller chooses the bean the reply is read
        // into.
        post("market/page", Collections.singletonMap("page_id", pageId), callback);
    }

    /**
     * One page of the news: "page", and "zhiding" 1 to put the pinned news first.
     */
    public void marketNewsList(Map<String, String> params, HttpCallback<FrontPageVo> callback) {
        // The caller's map is posted without any added keys.
        post("market/news", params, callback);
    }

    /**
     * Renews the logged-in user from the server; a session the server no longer knows logs out.
     */
    public void authAutoLogin() {
        // With nobody logged in, nothing is sent and nothing changes.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        // The reply goes only to UserManager and no caller callback is involved, so the result is
        // seen only through the stored user.
        post("user/autoLogin", new HashMap<>(), new HttpCallback<LhhUserInfoVo>() {
            @Override
            public void onSuccess(LhhUserInfoVo data) {
                // A reply that is not OK, or is OK but has no user data, ends the session; a good
                // reply replaces the stored user.
                if (data.isStateOK() && data.getData() != null) {
                    UserManager.getInstance().saveUserInfo(data.getData());
                } else {
                    UserManager.getInstance().logout();
                }
            }

            // A failed request changes nothing, so a network error keeps the user logged in.
            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * One page of the games whose name holds the keyword.
     */
    public void searchGame(String keyword, int page, int pageCount, HttpCallback<GameListVo> callback) {
        // keyword joins the page form, which carries type=0 as every pageParams call here does.
        HashMap<String, String> params = pageParams(page, pageCount, 0);
        params.put("keyword", keyword);
        post("game/search", params, callback);
    }
}
