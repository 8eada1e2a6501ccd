/*
 * Serves the management back end's paged list of CA-certified doctors as POST
 * /api/manage/pagingList, passing the filter DTO to CaService and returning its PageResult wrapped
 * in BaseResponse.
 */
package com.tormeria.ca.server.controller;

import com.tormeria.ca.common.dto.DoctorPageListResDTO;
import com.tormeria.ca.common.dto.DoctorPageListResultDTO;
import com.tormeria.ca.server.service.CaService;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.log.annotation.Log;
import com.tormeria.log.enums.LogActionType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * ca管理后台
 *
 */
@RestController
@RequestMapping("/api/manage/")
@Api(tags = "医网签WEB端API")
public class CaManageController {

	@Resource
	private CaService caService;

	@Log(value = "ca模块", enable = true, type = LogActionType.SELECT)
	@ApiOperation(value = "CA认证列表", notes = "CA认证列表")
	@PostMapping("pagingList")
	public BaseResponse<PageResult<DoctorPageListResultDTO>> pagingList(@Valid @RequestBody DoctorPageListResDTO dto) {
		// Because the body is @Valid, a constraint failure raises MethodArgumentNotValidException
		// before this line runs, and GlobalExceptionHandler answers it with the first field error.
		return caService.pagingList(dto);
	}
}
