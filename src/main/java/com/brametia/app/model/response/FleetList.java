package com.brametia.app.model.response;

/**
 * One fleet of the fleet lookup; callers only count the list, so no field is bound.
 */
public class FleetList {
}
