/*
 * Listener callbacks for a ranking fetch, with notices for start and finish and either the result
 * as a JSON string or an error.
 */
package jp.basicinc.gamefeat.ranking.android.sdk.listener;

import java.util.EventListener;

public interface RankingListener extends EventListener {

    /**
     * 取得開始時に呼び出される.
     */
    void onStart();

    /**
     * ランキング取得に成功した場合に呼び出される.
     */
    void onSuccess(final String jsonStr);

    /**
     * ランキング取得に失敗した場合に呼び出される.
     */
    void onError();

    /**
     * 取得終了時に呼び出される.
     */
    void onFinish();
}
