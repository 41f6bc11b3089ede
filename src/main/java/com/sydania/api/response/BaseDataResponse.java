/*
 * Common reply envelope: a payload of type T, a success flag, a status string and error details,
 * either as one string or a list.
 */
package com.sydania.api.response;

import java.io.Serializable;
import java.util.List;

public class BaseDataResponse<T> implements Serializable {
    public T                         data;
    public boolean                   result;
    public String                    error;
    public List<ApiErrorResponse>    errors;
    public String                    status;
}
