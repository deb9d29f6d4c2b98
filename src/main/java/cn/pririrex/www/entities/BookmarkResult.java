package cn.pririrex.www.entities;

/**
 * Reply of bookmark/{type}/{key}: ok 1 on success.
 */
public class BookmarkResult extends AppointmentResult {
}
