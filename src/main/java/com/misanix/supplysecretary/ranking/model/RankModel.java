/*
 * Remote model that the ranking presenter posts its requests through; it adds nothing to
 * BaseRemoteModel.
 */
package com.misanix.supplysecretary.ranking.model;

import com.commonslibrary.commons.net.BaseRemoteModel;

public class RankModel extends BaseRemoteModel {

}
