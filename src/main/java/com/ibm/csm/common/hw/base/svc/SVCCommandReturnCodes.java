/*
 * Integer codes that SVC command results are compared against. Being interface fields, they are
 * implicitly public static final, and an implementing class can use them unqualified.
 */
package com.ibm.csm.common.hw.base.svc;

/**
 * Return codes for SVC commands.
 */
public interface SVCCommandReturnCodes {

    /**
     * 0 through 8 form the general results.
     */
    public static final int RETURN_SUCCESSFUL = 0;
    public static final int RETURN_NOT_SUPPORTED = 1;
    public static final int RETURN_UNSPECIFIED_ERROR = 2;
    public static final int RETURN_COMMAND_TIMEOUT = 3;
    public static final int RETURN_COMMAND_FAILED = 4;
    public static final int RETURN_INVALID_PARAMETER = 5;
    /**
     * Three names share 6, so a result of 6 matches all of them. A switch on this interface can
     * list only one of them as a case, since duplicate case labels do not compile.
     */
    public static final int RETURN_COPY_TYPE_NOT_SUPPORTED = 6;
    public static final int RETURN_OPERATION_NOT_SUPPORTED = 6;
    public static final int RETURN_SYNCHRONIZED_SET_NOT_EMPTY = 6;
    public static final int RETURN_SYNCHRONIZATION_NOT_IN_SET = 7;
    public static final int RETURN_SYNCHRONIZATION_ALREADY_IN_SET = 8;
    public static final int RETURN_JOB_STARTED = 4096;
    public static final int RETURN_INVALID_COPY_TYPE = 32768;
    /**
     * Shares 32768 with RETURN_INVALID_COPY_TYPE, so the two cannot be told apart by value.
     */
    public static final int RETURN_SYNCHRONIZATION_IS_MEMBER_OF_SET = 32768;
    public static final int RETURN_CLUSTER_SCOPE_VIOLATION = 33024;

    public static final int SVC_MAX_VALUE_EXCEEDED = 36868;

    public static final int OBJECT_SPECIFIED_DOESNT_EXIST = 37132;

    public static final int SVC_CLI_Ic_failed_cluster_not_ready = 37376;

    /**
     * 38656 through 38670 run in unbroken order, so each name here is tied to its exact value.
     * Inserting or renumbering one would change what existing results map to.
     */
    public static final int SVC_CLI_Ic_failed_not_exist = 38656;
    public static final int SVC_CLI_Ic_failed_already_exist_vdisk = 38657;
    public static final int SVC_CLI_Ic_failed_invalid_request_vdisk = 38658;
    public static final int SVC_CLI_Ic_failed_obj_is_member_rc = 38659;
    public static final int SVC_CLI_Ic_failed_obj_is_member_fc = 38660;
    public static final int SVC_CLI_Ic_failed_obj_in_recovery_hws = 38661;
    public static final int SVC_CLI_Ic_failed_obj_invalid_mode = 38662;
    public static final int SVC_CLI_Ic_failed_not_exist2 = 38663;
    public static final int SVC_CLI_Ic_failed_not_exist3 = 38664;
    public static final int SVC_CLI_Ic_failed_invalid_request_grp_0 = 38665;
    public static final int SVC_CLI_Ic_failed_invalid_request_fc_index = 38666;
    public static final int SVC_CLI_Ic_failed_already_exist_fc_group = 38667;
    public static final int SVC_CLI_Ic_failed_not_exist4 = 38668;
    public static final int SVC_CLI_Ic_failed_invalid_request_cgroup_index = 38669;
    public static final int SVC_CLI_Ic_failed_force_required = 38670;

    /**
     * The FlashCopy codes from 38816 through 38844 follow the same sequential layout. The two
     * group-not-started/not-stopped codes after them sit at separate values.
     */
    public static final int SVC_CLI_Ic_failed_fc_delete_preparing = 38816;
    public static final int SVC_CLI_Ic_failed_fc_delete_prepared = 38817;
    public static final int SVC_CLI_Ic_failed_fc_delete_copying = 38818;
    public static final int SVC_CLI_Ic_failed_fc_delete_stopped = 38819;
    public static final int SVC_CLI_Ic_failed_fc_delete_suspended = 38820;
    public static final int SVC_CLI_Ic_failed_fc_prepare_preparing = 38821;
    public static final int SVC_CLI_Ic_failed_fc_prepare_prepared = 38822;
    public static final int SVC_CLI_Ic_failed_fc_prepare_copying = 38823;
    public static final int SVC_CLI_Ic_failed_fc_prepare_suspended = 38824;
    public static final int SVC_CLI_Ic_failed_fc_start_idle = 38825;
    public static final int SVC_CLI_Ic_failed_fc_start_preparing = 38826;
    public static final int SVC_CLI_Ic_failed_fc_start_copying = 38827;
    public static final int SVC_CLI_Ic_failed_fc_start_stopped = 38828;
    public static final int SVC_CLI_Ic_failed_fc_start_suspended = 38829;
    public static final int SVC_CLI_Ic_failed_fc_stop_idle = 38830;
    public static final int SVC_CLI_Ic_failed_fc_stop_preparing = 38831;
    public static final int SVC_CLI_Ic_failed_fc_stop_stopped = 38832;
    public static final int SVC_CLI_Ic_failed_fc_modify_preparing = 38833;
    public static final int SVC_CLI_Ic_failed_fc_modify_prepared = 38834;
    public static final int SVC_CLI_Ic_failed_fc_modify_copying = 38835;
    public static final int SVC_CLI_Ic_failed_fc_modify_suspended = 38836;
    public static final int SVC_CLI_Ic_failed_fc_create_no_memory = 38837;
    public static final int SVC_CLI_Ic_failed_fc_prepare_stopped_suspended = 38838;
    public static final int SVC_CLI_Ic_failed_fc_start_stopped_suspended = 38839;
    public static final int SVC_CLI_Ic_failed_fc_create_constgrp_not_idle = 38840;
    public static final int SVC_CLI_Ic_failed_fc_modify_constgrp_not_idle = 38841;
    public static final int SVC_CLI_Ic_failed_fc_vdisk_too_small = 38842;
    public static final int SVC_CLI_Ic_failed_fc_create_no_hws_nodes_online = 38843;
    public static final int SVC_CLI_Ic_failed_fc_create_vdisks_diff_sizes = 38844;
    public static final int SVC_CLI_Ic_FC_group_not_started_contains_no_mapping = 38846;
    public static final int SVC_CLI_Ic_FC_group_not_stopped_contains_no_mapping = 38860;

    public static final int SVC_CLI_Ic_failed_pair_not_in_simplex = 38926;
}
