/*
 * A serializable holder for a channel name, start and end chunk values and a certification, copied
 * from either an EPG catch-up asset or a search EPG item. Both constructors copy the same four
 * fields, and isAvod starts false.
 */
package com.renvovia.voyo.utils.classes;

import com.renvovia.voyo.EpgCatchUpQuery;
import com.renvovia.voyo.SearchQuery;

import java.io.Serializable;

public class ChannelData implements Serializable {
    private String channel;
    /**
     * The chunk values are boxed Integers, so a missing value stays null instead of becoming 0.
     */
    private Integer startChunk;
    private Integer endChunk;
    private String certification;
    private boolean isAvod = false;

    public ChannelData(EpgCatchUpQuery.Asset asset) {
        // A null asset gives an object whose four fields are all null.
        if (asset == null) return;
        this.channel = asset.channel();
        this.startChunk = asset.startChunk();
        this.endChunk = asset.endChunk();
        this.certification = asset.certification();
    }

    public ChannelData(SearchQuery.AsEpgItemType asset) {
        if (asset == null) return;
        this.channel = asset.channel();
        this.startChunk = asset.startChunk();
        this.endChunk = asset.endChunk();
        this.certification = asset.certification();
    }

    public String getChannel() {
        return this.channel;
    }

    public Integer getStartChunk() {
        return this.startChunk;
    }

    public Integer getEndChunk() {
        return this.endChunk;
    }

    public String getCertification() {
        return this.certification;
    }

    public boolean isAvod() {
        return isAvod;
    }
}
