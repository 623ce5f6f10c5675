/*
 * Abstract response whose subclasses supply their report as a BaseDTO.
 */
package com.hy.sfacer.common.network.result;

import com.hy.sfacer.common.network.model.BaseDTO;

public abstract class ReportResult extends BaseResult {

    public abstract BaseDTO getReport();
}
